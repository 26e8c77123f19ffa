/*
 * Shows one mall item passed in the activity's intent extras under "present": its price with a
 * unit chosen by payment method, banner image and description. It keeps the item id for the cart
 * handlers and refreshes the cart badge from SoundModel.getCart.
 */
package com.galtano.okay.fragment

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.base.BaseFragment
import com.galtano.okay.data.dto.MallBean
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.fmtInteger
import com.galtano.okay.util.fmtPrice
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.loadUrl
import org.jetbrains.anko.onClick

class PresentFragment : BaseFragment() {
    override val fragLayoutId: Int
        get() = R.layout.fragment_present
    /**
     * Set in initViewCreated before the add-to-cart listener is attached; reading it earlier
     * throws.
     */
    lateinit var presentId: String
    var count: Int = 0

    override var _title = "商品详情"

    override fun initViewCreated() {
        // The activity must be started with a "present" extra, or the non-null assertions throw.
        val present = activity!!.intent.extras!!.getParcelable<MallBean.DataEntity.GoodsEntity>("present")
        view!!.findViewById<TextView>(R.id.tv_price_present).text =
            when (present!!.paymentMethod) {
                1 -> present.unitPrice.fmtInteger()
                2 -> present.unitPrice.fmtPrice()
                else -> "异常"
            }
        view!!.findViewById<TextView>(R.id.tv_present_unit).text =
            when (present.paymentMethod) {
                1 -> "积分"
                2 -> "元"
                else -> "异常"
            }
        view!!.findViewById<ImageView>(R.id.banner_present).loadUrl(present.shopImg)
        view!!.findViewById<TextView>(R.id.detail_present).text = present.shopDescribe
        presentId = present.id

        view!!.findViewById<ImageView>(R.id.iv_present_cart).onClick(CartClickHandler(this))
        // Refreshed here only when Hawk holds a "login" key, while onResume refreshes without that
        // check.
        if (com.orhanobut.hawk.Hawk.contains("login")) {
            refreshBadge()
        }

        view!!.findViewById<Button>(R.id.btn_present_ensure).onClick(AddToCartClickHandler(this))


    }

    override fun onResume() {
        super.onResume()
        refreshBadge()
    }


    private fun refreshBadge() {
        // The cart result is handed to CartResponseHandler, which is given this fragment.
        SoundModel.getCart(getCustomerId()).subscribe(CartResponseHandler(this))
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
