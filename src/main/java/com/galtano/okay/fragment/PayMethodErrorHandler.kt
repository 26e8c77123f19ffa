@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.galtano.okay.fragment

import com.galtano.okay.util.showFailure

internal class PayMethodErrorHandler(private val payMethodFragment: PayMethodFragment) : rx.functions.Action1<Throwable?> {
    override fun call(o: Throwable?) {
        handlePayError(o)
    }

    /**
     * Every error gets one message; the stack trace is only printed.
     */
    fun handlePayError(e: Throwable?) {
        payMethodFragment.dialog.showFailure("订单提交失败")
        // The failure is shown before a null error fails the cast
        (e as Throwable).printStackTrace()
    }
}
