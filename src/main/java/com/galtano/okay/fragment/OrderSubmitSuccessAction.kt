/*
 * Success callback for the delivery order request. A 200 code closes the loading dialog, clears
 * the back stack, and shows ConfirmFragment with the scheduled date and time. Any other code shows
 * a failure message, restores the submit button and shows the server's message.
 */
package com.galtano.okay.fragment

import android.support.v4.app.FragmentManager
import android.widget.Button
import com.galtano.okay.R
import com.galtano.okay.data.dto.ExpressBean
import com.galtano.okay.toolkit.LoadingDialog
import com.galtano.okay.util.justReplace
import com.galtano.okay.util.showAlert
import com.galtano.okay.util.showFailure
import com.galtano.okay.util.snack
import org.jetbrains.anko.support.v4.withArguments
import rx.functions.Action1

internal class OrderSubmitSuccessAction(private val owner: SubmitClickListener, private val loadingDialog: LoadingDialog) : Action1<Any?> {

    override fun call(it: Any?) {
        handleSubmitResult(it as ExpressBean)
    }

    fun handleSubmitResult(it: ExpressBean) {
        when(it.code) {
            200 -> {
                loadingDialog.showAlert("订单提交成功")
                loadingDialog.closeDialog()
                // Passing null with POP_BACK_STACK_INCLUSIVE pops every back-stack entry before
                // the confirmation screen replaces the container.
                owner.fragment.fragmentManager!!.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                owner.fragment.justReplace(
                        R.id.fragment_container,
                        ConfirmFragment().withArguments("date" to owner.fragment.scheduleDate, "time" to owner.fragment.scheduleTime))

            }
            else -> {
                loadingDialog.showFailure("订单提交失败")
                // The button must be re-enabled here because SubmitClickListener disabled it
                // before sending.
                owner.fragment.requireView().findViewById<Button>(R.id.btn_submit_delivery).isEnabled = true

                owner.fragment.requireView().findViewById<Button>(R.id.btn_submit_delivery).snack(it.message)
            }
        }
    }

}
