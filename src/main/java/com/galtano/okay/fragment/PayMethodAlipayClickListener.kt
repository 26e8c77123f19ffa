/*
 * Click handler that sets payType to the fragment's zfb value, then, for whichever of freeBuy2 and
 * repay is present, stores the Alipay label and calls submit or rePay.
 */
package com.galtano.okay.fragment

import android.view.View

internal class PayMethodAlipayClickListener(private val payMethodFragment: PayMethodFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        handleAlipayClick(view)
    }

    fun handleAlipayClick(view: View?) {
        payMethodFragment.payType = payMethodFragment.zfb
        if (payMethodFragment.freeBuy2 != null) {
            payMethodFragment.freeBuy2!!.payType = "支付宝"
            payMethodFragment.submit()
        }
        // This is not an else branch, so if both are set, both submit and rePay run.
        if (payMethodFragment.repay != null) {
            payMethodFragment.repay!!.payMethod = "支付宝"
            payMethodFragment.rePay()
        }
    }
}
