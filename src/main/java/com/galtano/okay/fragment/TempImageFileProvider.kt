/*
 * Returns a cache-directory path named after the current milliseconds with a .png suffix, and
 * nothing is written to disk.
 */
package com.galtano.okay.fragment

import java.io.File

class TempImageFileProvider(private val fragment: BookingFragment) : () -> File {
    override fun invoke(): File {
        return createTempFile()
    }

    fun createTempFile(): File {
        return File(
                fragment.activity.cacheDir,
                "${System.currentTimeMillis()}.png"
        )
    }
}
