/*
 * Starts CouponActivity for a result from a DelegateFragment on click, passing a choose type and a
 * title extra, with the reply tied to REQ_COUPON_CODE.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.CouponActivity
import com.galtano.okay.data.misc.Constant
import org.jetbrains.anko.support.v4.startActivityForResult

internal class CouponClickListener(private val fragment: DelegateFragment) : (View?) -> Unit {
    override fun invoke(view: View?) = onClick(view)

    fun onClick(view: View?) {
        fragment.startActivityForResult<CouponActivity>(Constant.REQ_COUPON_CODE, "type" to "choose", "title" to "")
    }
}
