/*
 * Shows a delivery order's details, fetched from SoundModel.getDetail by order number with the
 * delivery type constant. Tapping the salesman's phone opens a dialog that has call and cancel
 * listeners. The order is fetched again on every resume, and OrderDetailCallback receives each
 * response. Public getters and setters expose the dialog, ids and order number to the helper
 * classes that are handed this activity.
 */
package com.galtano.okay.activity

import android.os.Bundle
import com.galtano.okay.R
import com.galtano.okay.base.PlainActivity
import com.galtano.okay.data.dto.DetailPost
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.toolkit.AlertDialog
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import kotlinx.android.synthetic.main.activity_delivery_detail.*
import org.jetbrains.anko.onClick
import rx.Subscription

class DeliveryDetailActivity : PlainActivity() {
    override val rootLayoutId: Int = R.layout.activity_delivery_detail

    private val dialog: AlertDialog by lazy {
        AlertDialogFactory(this)()
    }

    private val TYPE = Constant.EXPR_DELIVERY
    private var _orderId: Long = 0
    /**
     * Filled from the "orderNum" extra in onCreate, which runs before the first fetch in onResume.
     */
    lateinit var _orderNum: String
    private var _salesman: Long = 0
    private var _tSubscribe: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog.setListener(CallSalesmanDialogListener(this))
        dialog.addListener(CancelDialogListener(this))
        tv_salesman_phone_delivery_detail.onClick {
            ShowCancelDialogAction(this).showCancelDialog(it)
        }
        _orderNum = intent.extras.getString("orderNum")
    }

    override fun onResume() {
        super.onResume()
        fetchOrder()
    }

    fun getDialogOf() = dialog
    fun getTYPE() = TYPE
    fun getOrderNum() = _orderNum
    fun getOrderId() = _orderId
    fun setOrderId(orderId: Long) { _orderId = orderId }
    fun getSalesmanId() = _salesman
    fun setSalesmanId(salesman: Long) { _salesman = salesman }
    fun triggerFetchOrder() = fetchOrder()

    private fun fetchOrder() {
        // _orderNum must be numeric: "1024" becomes 1024L, while a non-numeric value throws
        // NumberFormatException.
        addSubscription(SoundModel.getDetail(DetailPost(getToken(), _orderNum.toLong(), getCustomerId().toLong(), TYPE)).subscribe(
                {
                    resp -> OrderDetailCallback<Any>(this).call(resp)
                },
                { ex -> PrintlnFunction(ex) }))
    }
}
