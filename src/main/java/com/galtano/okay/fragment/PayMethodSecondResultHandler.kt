/*
 * Rx callback for a DelegateBean response. On code 200 it closes the dialog, stores the order
 * number and amount, and starts payment. Any other code shows a payment-failure message.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.DelegateBean
import com.galtano.okay.util.fmtPoint
import com.galtano.okay.util.showFailure

internal class PayMethodSecondResultHandler(private val payMethodFragment: PayMethodFragment) : rx.functions.Action1<DelegateBean> {
    override fun call(o: DelegateBean) {
        handlePayResult(o)
    }

    fun handlePayResult(bean: DelegateBean) {
        when (bean.code) {
            200 -> {
                payMethodFragment.dialog.dismiss()
                val orderNo = bean.data.orderNo
                payMethodFragment.payId = orderNo
                // This is the same division by 100 as the submission handler, so 500 becomes 5.0
                // before fmtPoint formats it.
                payMethodFragment.money = bean.data.amount.toDouble().div(100).fmtPoint()
                payMethodFragment.startPayment(bean)
            }

            else -> payMethodFragment.dialog.showFailure("支付失败")
        }
    }
}
