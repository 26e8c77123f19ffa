/*
 * Hands a submit result and the loading dialog to the listener; a value that is not an ExpressBean
 * fails the cast.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.ExpressBean
import com.galtano.okay.toolkit.LoadingDialog
import rx.functions.Action1

class SubmitSuccessAction<T>(val submitClick: ExpressSubmitClickListener, val loadingDialog: LoadingDialog) :
        Action1<T> {
    override fun call(t: T) {
        submitClick.handleSubmitResult(loadingDialog, t as ExpressBean)
    }
}
