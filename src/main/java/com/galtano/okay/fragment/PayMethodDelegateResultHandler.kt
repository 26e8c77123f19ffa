/*
 * Rx callback for a submitted order. On code 200 it stores the order number and amount on the
 * PayMethodFragment, closes the dialog and starts payment. Any other code turns the dialog into an
 * order-submission failure message.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.DelegateBean
import com.galtano.okay.util.fmtPoint
import com.galtano.okay.util.showFailure

internal class PayMethodDelegateResultHandler(private val payMethodFragment: PayMethodFragment) : rx.functions.Action1<DelegateBean> {
    override fun call(o: DelegateBean) {
        handlePayResult(o)
    }

    fun handlePayResult(bean: DelegateBean) {
        when (bean.code) {
            200 -> {
                val orderNo = bean.data.orderNo
                payMethodFragment.payId = orderNo
                // The amount is divided by 100, so 1234 becomes 12.34 before fmtPoint formats it.
                payMethodFragment.money = bean.data.amount.toDouble().div(100).fmtPoint()
                payMethodFragment.dialog.dismiss()
                payMethodFragment.startPayment(bean)
            }

            else -> payMethodFragment.dialog.showFailure("订单提交失败")
        }
    }
}
