/*
 * Error callback for the order request sent by SubmitClickListener. It re-enables the submit
 * button that was disabled before sending, shows a failure message in the shared loading dialog,
 * and prints the stack trace.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.galtano.okay.fragment

import android.widget.Button
import com.galtano.okay.R
import com.galtano.okay.toolkit.LoadingDialog
import com.galtano.okay.util.showFailure
import rx.functions.Action1

internal class OrderSubmitErrorAction(private val owner: SubmitClickListener, private val loadingDialog: LoadingDialog) : Action1<Throwable?> {

    override fun call(it: Throwable?) {
        handleSubmitError(it)
    }

    fun handleSubmitError(it: Throwable?) {
        owner.fragment.requireView().findViewById<Button>(R.id.btn_submit_delivery).isEnabled = true
        loadingDialog.showFailure("订单提交失败")
        (it as Throwable).printStackTrace()
    }

}
