/*
 * Handles a tap on the cancel-order menu. It shows a progress dialog, disables the menu and sends
 * a CancelOrder request built from the stored token, the activity's order id and type, a fixed
 * reason and the customer id. On a 200 response it hides the menu and pay button and has the
 * activity fetch the order again. On any other code, or on a stream error, it reports failure and
 * re-enables the menu so the user can retry.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.galtano.okay.activity

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.CancelOrder
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.toolkit.LoadingDialog
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import com.galtano.okay.util.showAlert
import com.galtano.okay.util.showFailure
import com.galtano.okay.util.showSuccess
import com.galtano.okay.util.snack
import org.jetbrains.anko.enabled

class CancelOrderClickListener(private val activity: DelegateDetailActivity) : (View?) -> Unit {
    override fun invoke(item: View?) {
        onClick(item)
    }

    private fun onClick(it: View?) {
        val loadingDialog = LoadingDialog(activity, LoadingDialog.PROGRESS_TYPE)
        loadingDialog.showSuccess("")
        // The menu is disabled before the request goes out, so further taps cannot send a second
        // cancellation while this one is pending.
        activity.findViewById<TextView>(R.id.tv_menu).enabled = false
        SoundModel.cancelOrder(CancelOrder(
                getToken(), //用户token
                activity.orderId, //订单Id
                activity.TYPE, //委托单类型
                "Cancelled from Android Client", //理由
                getCustomerId() //客户Id
        )).subscribe({ response ->
            when (response.code) {
                200 -> {
                    loadingDialog.showAlert("") //取消成功
                    activity.findViewById<TextView>(R.id.tv_menu).visibility = View.GONE
                    activity.findViewById<Button>(R.id.btn_delegate_pay).visibility = View.GONE
                    activity.fetchOrder() //重新拉取数据
                }
                else -> {
                    loadingDialog.showFailure("")
                    activity.findViewById<TextView>(R.id.tv_menu).enabled = true
                    activity.findViewById<TextView>(R.id.tv_menu).snack(response.message)
                }
            }
        }, {
            // A stream error only logs the stack trace, with no snackbar, after restoring the
            // menu.
            loadingDialog.showFailure("")
            activity.findViewById<TextView>(R.id.tv_menu).enabled = true
            it.printStackTrace()
        })
    }
}
