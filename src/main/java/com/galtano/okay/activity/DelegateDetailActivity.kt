/*
 * Loads one buy-for-me order by its number each time the screen resumes. onCreate reads "orderNum"
 * and arms the lazy dialog. fetchOrder sends the number with the token and customer id, and
 * OrderDetailBinder fills the views from the answer.
 */
package com.galtano.okay.activity

import android.os.Bundle
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.base.PlainActivity
import com.galtano.okay.data.dto.DetailPost
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.toolkit.AlertDialog
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import org.jetbrains.anko.find
import org.jetbrains.anko.onClick

/**
 * A buy-for-me order: its fields, cancel while it waits or is unpaid, re-pay, call the salesman, rate it.
 */
class DelegateDetailActivity : PlainActivity() {
    override val rootLayoutId: Int = R.layout.activity_delegate_detail

    /**
     * The order type sent with every detail request.
     */
    val TYPE = Constant.EXPR_DELEGATE
    var orderId = 0L
    lateinit var orderNum: String
    var salesmanId = 0L
    /**
     * Built on first use, which is the listener setup in onCreate.
     */
    val dialog: AlertDialog by lazy(DelegateDialogFactory(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog.setPositiveListener(DialPhoneListener(this))
        dialog.setNegativeListener(DismissDelegateDialogListener(this))
        find<TextView>(R.id.tv_salesman_phone_delegate_detail).onClick(DelegateSalesmanPhoneClick(this))
        // Must be set here, because onResume runs after onCreate and reads it.
        orderNum = intent.extras.getString("orderNum")
    }

    override fun onResume() {
        super.onResume()
        fetchOrder()
    }

    fun fetchOrder() {
        // orderNum must be all digits or toLong throws; for example "123" becomes 123L. Request
        // errors are only printed.
        addSubscription(SoundModel.getDetail(DetailPost(getToken(), orderNum.toLong(), getCustomerId().toLong(), TYPE))
                .subscribe(OrderDetailBinder(this), ::println))
    }

    /** The order can still be cancelled: tv_menu cancels it. */
    fun updateOrderState() {
        // Each call sets a new CancelOrderClickListener, which replaces any earlier click.
        find<TextView>(R.id.tv_menu).onClick(CancelOrderClickListener(this))
    }
}
