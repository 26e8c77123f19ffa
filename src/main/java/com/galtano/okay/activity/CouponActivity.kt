/*
 * Shows the customer's coupons in a vertical list loaded from SoundModel.getCoupon with the stored
 * token and customer id. CouponResponseHandler receives each response, and taps on the menu button
 * go to CouponConfirmClick. The list, adapter and type are exposed as read-only properties so that
 * helpers given this activity can read them.
 */
package com.galtano.okay.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.galtano.okay.R
import com.galtano.okay.adapter.CouponAdapter
import com.galtano.okay.base.PlainActivity
import com.galtano.okay.data.dto.CouponData
import com.galtano.okay.data.dto.CouponPost
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import kotlinx.android.synthetic.main.activity_recycler.*
import org.jetbrains.anko.onClick

class CouponActivity : PlainActivity() {
    override val rootLayoutId: Int = R.layout.activity_recycler

    val _list: MutableList<CouponData> by lazy { EmptyCouponListFactory.createList() }

    val _adapter: CouponAdapter by lazy {
        CouponAdapterFactory(this).createAdapter()
    }

    /**
     * Set from the launching intent's "type" extra in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _type: String

    val list get() = _list
    val adapter get() = _adapter
    val type get() = _type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tv_menu.onClick {
            CouponConfirmClick(this).confirm(it)
        }
        _type = intent.extras.getString("type")
        tv_title.text = "优惠券"
        rv_activity.adapter = _adapter
        rv_activity.layoutManager = LinearLayoutManager(this)
        addSubscription(SoundModel.getCoupon(CouponPost(getToken(), getCustomerId())).subscribe(
                { resp -> CouponResponseHandler(this).handleResponse(resp) },
                { ex -> PrintlnFunction.print(ex) }
        ))
    }
}
