/*
 * Click handler that starts CouponActivity for a result from the AccountFragment, with the extra
 * "type" set to "browse".
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.CouponActivity
import com.galtano.okay.data.misc.Constant
import org.jetbrains.anko.support.v4.startActivityForResult

class AccountCouponClick(private val fragment: AccountFragment) : (View?) -> Unit {
    override fun invoke(it: View?) = openCoupons(it)

    /**
     * The result comes back to the fragment under the request code Constant.REQ_RET_HOME, and the
     * clicked view is not used.
     */
    fun openCoupons(it: View?) = fragment.startActivityForResult<CouponActivity>(
            Constant.REQ_RET_HOME,
            "type" to "browse")
}
