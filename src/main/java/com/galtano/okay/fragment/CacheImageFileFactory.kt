/*
 * Builds a PNG file path in the activity's cache directory, named by the current time in
 * milliseconds, for example 12345.png; the file itself is not created here.
 */
package com.galtano.okay.fragment

import java.io.File

class CacheImageFileFactory(val fragment: PersonalFragment) : () -> File {
    override fun invoke(): File =
            createTempImageFile()

    fun createTempImageFile(): File {
        val filepath = fragment.activity!!.cacheDir
        return File(filepath, "${System.currentTimeMillis()}.png")
    }
}
