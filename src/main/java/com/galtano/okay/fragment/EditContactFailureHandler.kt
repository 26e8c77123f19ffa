@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.galtano.okay.fragment

import com.galtano.okay.util.showFailure
import rx.functions.Action1

/**
 * Shows a failure on the edit dialog and prints the error.
 */
class EditContactFailureHandler(private val handler: SaveContactClickHandler) : Action1<Throwable> {

    override fun call(t: Throwable) = handleError(t)

    private fun handleError(e: Throwable) {
        handler.fragment.dialog.showFailure("")
        e.printStackTrace()
    }

}
