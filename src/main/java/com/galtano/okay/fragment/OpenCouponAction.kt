/*
 * A click handler that opens CouponActivity for a result under Constant.REQ_COUPON_CODE, with a
 * "choose" type and a title extra. It starts the activity from the fragment, so the result returns
 * to the delivery fragment.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.CouponActivity
import com.galtano.okay.data.misc.Constant
import org.jetbrains.anko.support.v4.startActivityForResult

class OpenCouponAction(private val fragment: DeliveryFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        startCouponActivity(view)
    }

    private fun startCouponActivity(view: View?) {
        fragment.startActivityForResult<CouponActivity>(
            Constant.REQ_COUPON_CODE, "type" to "choose", "title" to "选择优惠券"
        )
    }
}
