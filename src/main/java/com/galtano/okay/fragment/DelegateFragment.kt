/*
 * Runs the buy-for-me form. On creation it loads the default receiver, the shop-category
 * dictionary for the spinner, and the base service price for this city. Pickers for contact, shop,
 * date and coupon report back through onActivityResult, which fills the public fields. submit
 * checks the required fields, computes the total and hands a FreeBuy to PayMethodActivity instead
 * of sending the order itself.
 */
package com.galtano.okay.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.baidu.mapapi.search.route.PlanNode
import com.galtano.okay.R
import com.galtano.okay.activity.PayMethodActivity
import com.galtano.okay.base.BaseFragment
import com.galtano.okay.data.dto.Contact
import com.galtano.okay.data.dto.ContactQuery
import com.galtano.okay.data.dto.CouponData
import com.galtano.okay.data.dto.DicData
import com.galtano.okay.data.dto.ExpressionPost
import com.galtano.okay.data.dto.FreeBuy
import com.galtano.okay.data.dto.ShopData
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.fmtPrice
import com.galtano.okay.util.getCityId
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import com.galtano.okay.util.snack
import kotlinx.android.synthetic.main.fragment_delegate.*
import org.jetbrains.anko.onClick
import org.jetbrains.anko.support.v4.startActivity

/**
 * The buy-for-me form: receiver, shop category and shop, goods, estimate, date and coupon; the order
 * is placed and paid on PayMethodActivity.
 */
class DelegateFragment : BaseFragment() {

    override var _title: String = "帮我买"

    override val fragLayoutId: Int
        get() = R.layout.fragment_delegate

    /** The receiver's contact id. */
    var receiver = ""
    /**
     * Set through setContactNode or setLocation. It is cleared to null only when no contact is
     * shown. A contact without coordinates leaves the earlier node in place.
     */
    private var contactNode: PlanNode? = null
    /** The category picked in the spinner: its place from 1 (0 = none yet), its dictionary id and name. */
    var shopId = 0
    var shopName = ""
    var shop = ""
    /** The id of the shop picked on ShopActivity. */
    var shopPicked = ""
    var scheduleDate = ""
    var scheduleTime = ""
    var serviceCost = ""
    var coupon = ""
    var saveMoney = ""
    val dicList: MutableList<DicData> by lazy { ArrayList<DicData>() }

    override fun initViewCreated() {
        // The last Params value, 1, asks for a delivery contact.
        SoundModel.queryDefaultContact(getCustomerId(), ContactQuery(getToken(), 1, 1000, ContactQuery.Params(getCityId().toString(), 1)))
                .subscribe(DefaultContactHandler(this), ::println).addToSubscription()
        // The adapter is built only after dicList is filled, so spinner positions line up with
        // dicList.
        SoundModel.getDic(Constant.SHOP_PID).subscribe({
            dicList.addAll(it.data)
            spinner_type_delegate.adapter = SpinnerAdapterFactory(this)()
        }, ::println).addToSubscription()
        // The formatted base price is kept as text and parsed back into a number in submit.
        SoundModel.getExpression(ExpressionPost(getCityId(), Constant.EXPR_DELEGATE)).subscribe({
            serviceCost = it.base.fmtPrice()
            tv_service_delegate.text = serviceCost
        }, ::println).addToSubscription()

        spinner_type_delegate.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                shopId = position + 1
                // shopName takes the entry's dictionary id and shop takes its display name.
                // FreeBuy receives shopName, that is, the id.
                shopName = dicList[position].id
                shop = dicList[position].name
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        ll_select_contact.onClick(ContactSelectClickListener(this))
        ll_contact_detail.onClick(ContactSelectClickListener(this))
        ll_shop_delegate.onClick(ShopClickListener(this))
        ll_date_delegate.onClick(DateDialogClickListener(this))
        ll_coupon_delegate.onClick(CouponClickListener(this))
        btn_submit_delegate.onClick { submit() }
    }

    /**
     * Names keep dicList's order, so a spinner position indexes dicList directly.
     */
    fun getSpinnerItems(): List<String> = dicList.map { it.name }

    fun setContactId(id: String) {
        receiver = id
    }

    fun setContactNode(node: PlanNode?) {
        contactNode = node
    }

    fun setLocation(node: PlanNode?) = setContactNode(node)

    private fun submit() {
        val goodsName = et_goods_delegate.text.toString()
        val estimateCost = et_estimate_delegate.text.toString()
        // The coupon and the remark are optional. The estimate must parse as a number, so "12.5"
        // passes while "" or "abc" stops with the field_loss message.
        if (receiver.isBlank() || shopPicked.isBlank() || goodsName.isBlank() || estimateCost.toDoubleOrNull() == null
                || scheduleDate.isBlank() || scheduleTime.isBlank()) {
            btn_submit_delegate.snack(getString(R.string.field_loss))
            return
        }
        // The total is the estimate plus the service cost minus the coupon, never below zero. For
        // example, 30 + 5 − 10 gives 25, and 3 + 5 − 10 gives 0. A service cost or saving that
        // does not parse counts as 0.
        val totalCost = Math.max(0.0, estimateCost.toDouble() + (serviceCost.toDoubleOrNull() ?: 0.0)
                - (saveMoney.toDoubleOrNull() ?: 0.0)).fmtPrice()
        // No request is sent here. The order is passed as the "freeBuy" extra, and the current
        // activity finishes, so going back does not return to this form.
        startActivity<PayMethodActivity>("freeBuy" to FreeBuy(getToken(), getCityId(), Constant.SOURCE, getCustomerId(),
                receiver, shopName, shopPicked, goodsName, scheduleDate, scheduleTime, estimateCost, "", serviceCost,
                coupon, saveMoney, totalCost, et_remark_delegate.text.toString()))
        activity.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty result leaves the earlier choices as they were.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            Constant.REQ_CONTACT_CODE -> data.getParcelableExtra<Contact>("contact")?.let {
                // The picked contact is fetched again by id, so the areaType check and the
                // coordinates come from the server's copy.
                SoundModel.getContact(it.id).subscribe(DelegatePickedContactCallback<Any>(this), ::println).addToSubscription()
            }
            Constant.REQ_SHOP_CODE -> data.getParcelableExtra<ShopData>("shop")?.let {
                shopPicked = it.id
                tv_shop_delegate.text = it.shopName
            }
            Constant.REQ_DATE_CODE -> {
                scheduleDate = data.getStringExtra("date")
                scheduleTime = data.getStringExtra("time")
                tv_time_delegate.text = "$scheduleDate  $scheduleTime"
            }
            // The coupon's amount becomes saveMoney, which submit subtracts from the total.
            Constant.REQ_COUPON_CODE -> data.getParcelableExtra<CouponData>("coupon")?.let {
                coupon = it.id
                saveMoney = it.amount
                tv_coupon_delegate.text = it.amount
            }
        }
    }
}
