/*
 * Click handler that sets payType to the fragment's weixin value, then, for whichever of freeBuy2
 * and repay is present, stores the WeChat label and calls submit or rePay.
 */
package com.galtano.okay.fragment

import android.view.View

internal class PayMethodWechatClickListener(private val payMethodFragment: PayMethodFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        handleWechatClick(view)
    }

    fun handleWechatClick(view: View?) {
        payMethodFragment.payType = payMethodFragment.weixin
        if (payMethodFragment.freeBuy2 != null) {
            payMethodFragment.freeBuy2!!.payType = "微信"
            payMethodFragment.submit()
        }
        // This is not an else branch, so if both are set, both submit and rePay run.
        if (payMethodFragment.repay != null) {
            payMethodFragment.repay!!.payMethod = "微信"
            payMethodFragment.rePay()
        }
    }
}
