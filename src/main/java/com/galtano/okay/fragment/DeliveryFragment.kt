/*
 * Builds a same-city delivery order form and prices it. Sender and receiver come from the
 * default-contact query or from picker results, and each contact with coordinates sets a route
 * node. startCalculateDistance asks the Baidu driving search for a route once both nodes exist,
 * and the registered RoutePlanResultListener gets the answer. startCalculateMoney turns weight,
 * distance and the city rates from getExpression into totalCost, then updateTotalPrice subtracts
 * any coupon into finalCost. Helper classes reach the private steps through the invoke wrappers
 * and the extension setters at the end of the file.
 */
package com.galtano.okay.fragment

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.view.View
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.route.DrivingRoutePlanOption
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.galtano.okay.R
import com.galtano.okay.activity.CouponActivity
import com.galtano.okay.base.BaseFragment
import com.galtano.okay.data.dto.Contact
import com.galtano.okay.data.dto.ContactDefaultBean
import com.galtano.okay.data.dto.ContactQuery
import com.galtano.okay.data.dto.CouponData
import com.galtano.okay.data.dto.ExpressionPost
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.fmtPrice
import com.galtano.okay.util.getCityId
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import com.galtano.okay.util2.setSizedHint
import kotlinx.android.synthetic.main.fragment_delivery.*
import org.jetbrains.anko.onClick
import rx.Subscription

class DeliveryFragment : BaseFragment() {

    /**
     * Reading this before setGoodsName has run throws UninitializedPropertyAccessException.
     */
    lateinit var goodsName: String
    override var _title = "同城送"
    var senderId = ""
    var receiverId = ""
    /**
     * Weight and distance are kept as strings, and a blank string means the value is not known
     * yet. Pricing skips until both are filled.
     */
    var weight = "0.5"
    var distance = ""
    var scheduleDate = ""
    var scheduleTime = ""
    /**
     * Holds a whole number as text. It stays empty until the first successful pricing, and it is
     * also sent to the coupon screen as the amount.
     */
    var totalCost = ""
    var payWay = ""
    var coupon = ""
    var discount = ""
    var remark = ""
    var finalCost = ""
    var deliveryType = ""
    /**
     * Every rate stays 0.0 until the expression request answers, so a price computed before then
     * is 0.
     */
    var extraFee = 0.0
    var cityFee = 0.0
    var baseFee = 0.0
    var weightRate = 0.0
    var distanceRate = 0.0
    var weightThreshold = 0.0
    var distanceThreshold = 0.0
    var discountRate = 0.0
    /**
     * Sent as the type in the default-contact query.
     */
    private val defaultContactType = 1
    override val fragLayoutId: Int
        get() = R.layout.fragment_delivery
    /**
     * Created on first use. onDestroy calls destroy, which creates it if nothing has used it yet.
     */
    val routePlanSearch: RoutePlanSearch by lazy {
        RoutePlanSearch.newInstance()
    }

    /**
     * Each node is set only from a picked contact whose coordinates are present.
     */
    var startNode: PlanNode? = null
    var endNode: PlanNode? = null

    /**
     * Holds only the rate request. Other requests go through addToSubscription.
     */
    private var subscription: Subscription? = null

    /**
     * The default contact is requested before any listener is wired. Giving focus to the sender
     * row lets a plain layout take the first focus instead of a text field.
     */
    override fun initViewCreated() {
        loadDefaultContact()
        ll_sender_delivery.isFocusable = true
        ll_sender_delivery.isFocusableInTouchMode = true
        ll_sender_delivery.requestFocus()

        ll_select_send_contact.onClick(SenderContactPickerListener(this))
        ll_select_receiver_contact.onClick(ReceiverContactPickerListener(this))
        ll_sender_delivery.onClick(SenderContactPickerListener(this))
        ll_receiver_delivery.onClick(ReceiverContactPickerListener(this))
        ll_date_delivery.onClick(OpenDateDialogAction(this))
        // totalCost is passed as it is, so it is empty if nothing has been priced yet.
        ll_coupon_delivery.onClick {
            startActivityForResult(
                Intent(activity, CouponActivity::class.java).putExtra("type", "choose").putExtra("amount", totalCost), Constant.REQ_COUPON_CODE
            )
        }
        // Each change in the weight editor reprices with the new number.
        cev_weight_delivery.setOnNumberChangeListener { _ ->
            startCalculateMoney()
        }

        cev_weight_delivery.isFocusable = true
        cev_weight_delivery.etNumber.onFocusChangeListener = WeightFocusListener(this)
        // RoutePlanResultListener prices with this copy, so it starts as the editor shows it.
        weight = cev_weight_delivery.getNumber().toString()

        et_goods_name_delivery.setSizedHint("请输入名称", 14)
        et_description_delivery.filters = arrayOf(InputFilter.LengthFilter(100))

        // The rates are fetched per city id. A failure is only printed, and the fields keep their
        // last values.
        subscription = SoundModel.getExpression(
            ExpressionPost(getCityId(), Constant.EXPR_DELIVERY)
        )
            .subscribe({
                extraFee = it.weightFee.toDouble()
                cityFee = it.cityFee.toDouble()
                baseFee = it.base.toDouble()
                weightRate = it.fee.toDouble()
                distanceRate = it.distance.toDouble()
                weightThreshold = it.weight.toDouble()
                distanceThreshold = it.distanceNew.toDouble()
                discountRate = it.discountRate.toDouble()
            }, ::println)
        routePlanSearch.setOnGetRoutePlanResultListener(RoutePlanResultListener(this))
        // Asking the parent not to intercept lets the goods-name field handle its own touch
        // scrolling. Returning false leaves the event to the view.
        et_goods_name_delivery.setOnTouchListener { v, _ ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        btn_submit_delivery.onClick(SubmitClickListener(this))
    }

    //获取默认联系人
    private fun loadDefaultContact() {
        // Asks for page 1 with 1000 entries, with the city id as text. The answer goes to
        // SenderContactCallback.
        SoundModel.queryDefaultContact(
            getCustomerId(), ContactQuery(
                getToken(),
                1,
                1000,
                ContactQuery.Params(getCityId().toString(), defaultContactType)
            )
        ).subscribe(
            SenderContactCallback(this), ::println
        ).addToSubscription()

    }


    //开始计算费用
    private fun startCalculateMoney() {
        //计算邮寄费用
        weight = cev_weight_delivery.getNumber().toString()
        // With distance still blank, for example before any route has answered, nothing changes on
        // screen.
        if (distance.isNotBlank() && weight.isNotBlank()) {
            //首重价格+（续重数量*续重价格）
            val weightPrice = maxOf(weight.toDouble() - weightThreshold, 0.0) * weightRate
            //首距离+（续距离数量*续距离价格）
            val distancePrice = maxOf(distance.toDouble() - distanceThreshold, 0.0) * distanceRate
            // A weight or distance under its threshold adds nothing. toInt truncates, e.g. base
            // 10, (2.5-1)*2=3 and (8.3-5)*1.5=4.95 give 17.95, shown as "17".
            totalCost = (baseFee + weightPrice + distancePrice).toInt().toString()
            tv_estimate_fee.text = totalCost
            updateTotalPrice()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            //选择发件人
            Constant.REQ_DELIVERY_SENDER_CODE -> {
                when (resultCode) {
                    //选择联系人
                    Activity.RESULT_OK -> {
                        // A missing contact extra leaves the sender section unchanged.
                        data?.extras?.getParcelable<Contact>("contact")?.let {
                            ll_select_send_contact.visibility = View.GONE
                            ll_contact_send_detail.visibility = View.VISIBLE
                            senderId = it.id
                            tv_name_delivery_sender.text = it.userName
                            tv_phone_delivery_sender.text = it.contact
                            tv_address_delivery_sender.text = "${it.region} ${it.address} ${it.detail}"

                            // The node is set and the route search starts only when neither
                            // coordinate is the text "null". The search still waits until the
                            // receiver node exists as well.
                            if (it.latitude?.equals("null") != true && it.longitude?.equals("null") != true) {
                                startNode = PlanNode.withLocation(LatLng(it.latitude.toDouble(), it.longitude.toDouble()))
                                startCalculateDistance()
                            }
                        }
                    }
                    //取消，重新获取已有联系人的地址
                    Activity.RESULT_CANCELED -> {
                        // On cancel both sender and receiver are reloaded from their stored ids,
                        // whichever picker was closed.
                        SoundModel.getContact(senderId).subscribe(SenderContactCallback(this), ::println).addToSubscription()
                        // The receiver reload goes to DeliveryContactAction, not to
                        // SenderContactCallback.
                        SoundModel.getContact(receiverId).subscribe(DeliveryContactAction<ContactDefaultBean>(this), ::println).addToSubscription()
                    }
                }
            }
            //选择收件人
            Constant.REQ_DELIVERY_RECEIVER_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Same steps as the sender case, but the result fills receiverId and
                        // endNode.
                        data?.extras?.getParcelable<Contact>("contact")?.let {
                            ll_select_receiver_contact.visibility = View.GONE
                            ll_contact_receiver_detail.visibility = View.VISIBLE
                            receiverId = it.id
                            tv_name_delivery_receiver.text = it.userName
                            tv_phone_delivery_receiver.text = it.contact
                            tv_address_delivery_receiver.text = "${it.region} ${it.address} ${it.detail}"

                            if (it.latitude?.equals("null") != true && it.longitude?.equals("null") != true) {
                                endNode = PlanNode.withLocation(LatLng(it.latitude.toDouble(), it.longitude.toDouble()))
                                startCalculateDistance()
                            }
                        }
                    }

                    //取消，重新获取已有联系人的地址
                    Activity.RESULT_CANCELED -> {
                        SoundModel.getContact(senderId).subscribe(SenderContactCallback(this), ::println).addToSubscription()
                        SoundModel.getContact(receiverId).subscribe(DeliveryContactAction<ContactDefaultBean>(this), ::println).addToSubscription()
                    }
                }

            }
            //选择日期
            Constant.REQ_DATE_CODE -> if (resultCode == Activity.RESULT_OK && data != null) {
                // Date and time are kept apart for the order and shown joined by two spaces.
                scheduleDate = data.extras?.getString("date").toString()
                scheduleTime = data.extras?.getString("time").toString()
                tv_time_delivery.text = scheduleDate + "  " +
                        scheduleTime
            }
            //选择优惠券
            Constant.REQ_COUPON_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A result whose type extra is 3 finishes the host activity instead of
                        // applying a coupon.
                        if (data?.getIntExtra("type", -1) == 3) {
                            activity.finish()
                        } else {
                            data?.extras?.getParcelable<CouponData>("coupon")?.let {
                                coupon = it.id
                                discount = it.amount
                                // The coupon field shows the coupon id, and the price-off field
                                // shows its amount.
                                tv_coupon_delivery.text = it.id
                                tv_price_off_delivery.text = it.amount
                                updateTotalPrice()
                            }
                        }
                    }
                }
            }
        }

    }

    //按驾车路线计算距离
    fun startCalculateDistance() {
        // This call only starts the search. The driving result arrives later at
        // RoutePlanResultListener.
        if (startNode != null && endNode != null) {
            routePlanSearch.drivingSearch(DrivingRoutePlanOption().from(startNode).to(endNode))
        }
    }

    //扣除优惠券后的总价
    private fun updateTotalPrice() {
        // Nothing changes until a price exists. For example, totalCost "17" with discount "5"
        // gives 12 formatted by fmtPrice, while discount "20" gives "0" because the total is never
        // allowed to go negative.
        if (totalCost.isNotBlank()) {
            if (discount.isNotBlank()) {
                finalCost = if (totalCost.toDouble() >= discount.toDouble()) {
                    val beforeFinalCost = (totalCost.toDouble() - discount.toDouble())
                    val finalCostDoubleafter = beforeFinalCost.fmtPrice()
                    finalCostDoubleafter
                } else {
                    "0"
                }
                tv_total_delivery.text = finalCost
            } else {
                finalCost = totalCost
                tv_total_delivery.text = finalCost
            }
        }
    }

    override fun onDestroyView() {
        // Stops the rate request so a late answer does not write to views that are gone.
        subscription?.unsubscribe()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // A route answer after this would reach a fragment that is gone.
        routePlanSearch.destroy()
        super.onDestroy()
    }

    /**
     * These wrappers let the listener classes call the private pricing and route steps.
     */
    fun invokeStartCalculateDistance() = startCalculateDistance()

    fun invokeStartCalculateMoney() = startCalculateMoney()

    fun invokeUpdateTotalPrice() = updateTotalPrice()

    /**
     * Hands the subscription to the base class through addSubscription.
     */
    fun setSubscription(s: Subscription) = addSubscription(s)

}

/**
 * The sender id is what the cancel branch of onActivityResult reloads from.
 */
fun DeliveryFragment.setSenderId(id: String) { senderId = id }

fun DeliveryFragment.setReceiverId(id: String) { receiverId = id }

// The form fields under the setter names ExpressionResultHandler uses.
fun DeliveryFragment.setDeliveryType(type: String) { deliveryType = type }

fun DeliveryFragment.setGoodsName(name: String) { goodsName = name }

/**
 * This only sets the stored copy. The weight editor on screen is not updated, and no repricing
 * runs.
 */
fun DeliveryFragment.setWeight(value: String) { weight = value }

/**
 * Setting distance does not reprice by itself. A later startCalculateMoney call uses the new
 * value.
 */
fun DeliveryFragment.setDistance(value: String) { distance = value }

fun DeliveryFragment.setScheduleDate(date: String) { scheduleDate = date }

fun DeliveryFragment.setScheduleTime(time: String) { scheduleTime = time }

