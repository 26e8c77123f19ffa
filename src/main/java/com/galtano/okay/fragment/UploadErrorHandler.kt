/*
 * Reacts to a failed image upload by showing a snack on the save button.
 */
package com.galtano.okay.fragment

import android.widget.Button
import com.galtano.okay.R
import com.galtano.okay.util.snack
import rx.functions.Action1

class UploadErrorHandler(val fragment: PersonalFragment) : Action1<Throwable> {
    override fun call(t: Throwable) {
        handleUploadError(t)
    }
    fun handleUploadError(e: Throwable) {
        // The isVisible check keeps requireView from throwing if the fragment's view is gone by
        // the time the error arrives.
        if(fragment.isVisible) {
            fragment.requireView().findViewById<Button>(R.id.btn_save_personal).snack("")
        }
    }
}
