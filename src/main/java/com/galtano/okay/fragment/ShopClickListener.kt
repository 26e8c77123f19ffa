/*
 * Opens ShopActivity for a result from a DelegateFragment once a shop is set, otherwise shows a
 * snackbar on the shop row.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.LinearLayout
import com.galtano.okay.R
import com.galtano.okay.activity.ShopActivity
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.util.snack
import org.jetbrains.anko.support.v4.find
import org.jetbrains.anko.support.v4.startActivityForResult

internal class ShopClickListener(private val fragment: DelegateFragment) : (View?) -> Unit {
    override fun invoke(view: View?) = onClick(view)

    fun onClick(view: View?) {
        // Both a nonzero shopId and a non-empty shopName are required; the shop and the shopName,
        // sent under "dicId", go out with REQ_SHOP_CODE.
        if (fragment.shopId != 0 && fragment.shopName.isNotEmpty()) {
            fragment.startActivityForResult<ShopActivity>(Constant.REQ_SHOP_CODE, "shop" to fragment.shop, "dicId" to fragment.shopName)
        } else {
            fragment.find<LinearLayout>(R.id.ll_shop_delegate).snack("")
        }
    }
}
