/*
 * Forwards a submit error, together with the dialog opened for that submit, to
 * ExpressSubmitClickListener.handleSubmitError; a non-Throwable argument fails the cast.
 */
package com.galtano.okay.fragment

import com.galtano.okay.toolkit.LoadingDialog
import rx.functions.Action1

class ExpressSubmitErrorAction<T>(val submitClick: ExpressSubmitClickListener, val loadingDialog: LoadingDialog) :
        Action1<T> {
    override fun call(t: T) {
        // Used as the error action, so t is always a Throwable there.
        submitClick.handleSubmitError(loadingDialog, t as Throwable)
    }
}
