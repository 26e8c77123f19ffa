/*
 * Handles a failed order submission. It casts the received value to Throwable, shows a failure
 * message in the dialog from EnsureFragment.getAlertDialog, makes the submit button clickable
 * again, and prints the stack trace.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.galtano.okay.fragment

import android.widget.Button
import com.galtano.okay.R
import com.galtano.okay.util.showFailure
import org.jetbrains.anko.find
import rx.functions.Action1

class SubmitErrorAction<T2>(private val host: SubmitOrderClickListener) : Action1<T2> {

    override fun call(e: T2) {
        showError((e as Throwable))
    }

    private fun showError(e: Throwable) {
        val alertDialog = EnsureFragment.getAlertDialog(host.fragment)
        alertDialog.showFailure("提交失败")
        host.fragment.view!!.find<Button>(R.id.btn_check_ensure).isClickable = true
        e.printStackTrace()

    }

}
