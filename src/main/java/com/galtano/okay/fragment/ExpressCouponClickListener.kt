/*
 * Click handler that opens CouponActivity with type "choose" and the title 选择优惠券, waiting for a
 * result under REQ_COUPON_CODE; the clicked view is ignored.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.CouponActivity
import com.galtano.okay.data.misc.Constant
import org.jetbrains.anko.startActivityForResult

class ExpressCouponClickListener(private val fragment: ExpressFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        openCoupon(view)
    }

    /**
     * The !! throws if the fragment is no longer attached to an activity when the click arrives.
     */
    private fun openCoupon(view: View?) {
        // Started from the activity, so the REQ_COUPON_CODE result reaches the activity's
        // onActivityResult, not the fragment's.
        fragment.activity!!.startActivityForResult<CouponActivity>(Constant.REQ_COUPON_CODE, "type" to "choose", "title" to "选择优惠券")
    }
}
