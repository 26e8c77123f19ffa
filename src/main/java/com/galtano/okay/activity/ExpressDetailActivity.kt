/*
 * Shows an express order's details and offers a confirm dialog for calling the salesman. onCreate
 * wires the dialog, with the positive button going to ExpressDialPhoneListener and the negative
 * one dismissing it, and reads the order number from the intent. Each onResume then refetches the
 * details, sending token, order number, customer id and TYPE to SoundModel.getDetail and the
 * result to ExpressDetailResponseAction. The companion exposes the private dialog and fetchOrder
 * to outside code.
 */
package com.galtano.okay.activity

import android.os.Bundle
import com.galtano.okay.R
import com.galtano.okay.base.PlainActivity
import com.galtano.okay.data.dto.DetailPost
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.toolkit.AlertDialog
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import kotlinx.android.synthetic.main.activity_express_detail.*
import org.jetbrains.anko.onClick

class ExpressDetailActivity : PlainActivity() {
    /**
     * Set in onCreate, before onResume calls fetchOrder; it must parse as a Long, or toLong throws
     * NumberFormatException.
     */
    lateinit var _orderNum: String
    var orderId = 0L
    val orderNum get() = _orderNum
    /**
     * The getter runs at call time, so it sees TYPE even though TYPE is declared below.
     */
    val type get() = TYPE

    override val rootLayoutId: Int
        get() = R.layout.activity_express_detail
    var salesMan = 0L
    val TYPE = 1

    private val dialog by lazy { AlertDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog.setPositiveListener(ExpressDialPhoneListener(this))
        dialog.setNegativeListener(object : AlertDialog.OnButtonClickListener {
            override fun onClick() {
                dialog.dismiss()
            }
        })
        _orderNum = intent.extras.getString("orderNum")
        tv_salesman_phone_express_detail.onClick { dialog.show() }
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onCreate reloads the details every time the screen comes
        // back to the front.
        fetchOrder()
    }

    private fun fetchOrder() {
        addSubscription(SoundModel
                .getDetail(DetailPost(getToken(), _orderNum.toLong(), getCustomerId().toLong(), TYPE))
                .subscribe(ExpressDetailResponseAction(this), ::println))
    }

    companion object {
        fun peekDialog(activity: ExpressDetailActivity) = activity.dialog
        fun fetchOrderOf(activity: ExpressDetailActivity) = activity.fetchOrder()
    }
}
