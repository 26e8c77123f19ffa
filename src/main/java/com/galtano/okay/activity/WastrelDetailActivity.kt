/*
 * Shows one wastrel order's details, fetched through SoundModel on every resume. onCreate reads
 * the order number from the intent extras before any fetch runs. It also wires the lazily built
 * AlertDialog and the salesman phone view to their listener classes. Results go to
 * OrderDetailHandler, and errors are only printed.
 */
package com.galtano.okay.activity

import android.os.Bundle
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.adapter.WastrelDetailAdapter
import com.galtano.okay.base.PlainActivity
import com.galtano.okay.data.dto.WastrelDetailPost
import com.galtano.okay.data.dto.WastrelOrderDetail
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.toolkit.AlertDialog
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import org.jetbrains.anko.onClick
import rx.Subscription

class WastrelDetailActivity : PlainActivity() {
    val TYPE = 4

    override val rootLayoutId: Int
        get() = R.layout.activity_wastrel_detail

    val list: ArrayList<WastrelOrderDetail.DataEntity.ChildOrdersEntity> by lazy { ArrayList<WastrelOrderDetail.DataEntity.ChildOrdersEntity>() }
    val adapter: WastrelDetailAdapter by lazy(DetailAdapterProvider(this))
    private val dialog : AlertDialog by lazy(AlertDialogProvider(this))
    lateinit var _orderNum: String
    val orderNum get() = _orderNum
    val type get() = TYPE
    val phoneDialog get() = dialog
    var salesMan: Long = 0
    var orderId: Long = 0
    var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching dialog here forces its lazy creation before the listeners attach.
        dialog.setPositiveListener(DialPhoneClickListener(this))
        dialog.setNegativeListener(DismissWastrelDialogListener(this))
        findViewById<TextView>(R.id.tv_menu).setBackgroundResource(0)
        // Set here before onResume's first fetch; fetchOrder parses it with toLong, so a
        // non-numeric value throws there.
        _orderNum = intent.extras.getString("orderNum")
        findViewById<TextView>(R.id.tv_salesman_phone_wastrel_detail)
                .onClick(WastrelSalesmanPhoneClick(this))
    }

    override fun onResume() {
        super.onResume()
        fetchOrder()
    }

    fun refreshOrder() = fetchOrder()

    private fun fetchOrder() {
        // A new request starts on every resume or refreshOrder call; an error is printed to
        // standard output, not shown to the user.
        addSubscription(SoundModel.getWastrelDetail(WastrelDetailPost(
                token = getToken(),
                orderNum = _orderNum.toLong(),
                customerId = getCustomerId().toLong()
        )).subscribe(OrderDetailHandler<Any>(this), ::println))
    }
}
