/*
 * Receives an order-detail response as an RxJava Action1 and binds it into the
 * DelegateDetailActivity. For a 200 code it records the order id and salesman id on the activity,
 * branches on the order-state text to wire the pay button, appraise row or menu, and then fills
 * the detail TextViews. Any other code only shows the response message in a snackbar. The id
 * stored here is the activity.orderId that the cancel listener later sends with its request.
 */
package com.galtano.okay.activity

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.OrderDetail
import com.galtano.okay.data.dto.RePayBean
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.util.fmtDateCoupon
import com.galtano.okay.util.fmtDateDetail
import com.galtano.okay.util.fmtDateMessage
import com.galtano.okay.util.snack
import org.jetbrains.anko.enabled
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import rx.functions.Action1

class OrderDetailBinder(private val activity: DelegateDetailActivity) : Action1<OrderDetail> {
    public override fun call(detail: OrderDetail) {
        bindOrderDetail(detail)
    }

    private fun bindOrderDetail(detail: OrderDetail) {
        when (detail.code) {
            200 -> {
                // A data field that is null or of another type throws here rather than reaching
                // the else branch.
                val data = detail.data as OrderDetail.DataEntity
                // This is saved before the state branches, so the handlers they install and the
                // cancel request all use this order's id.
                activity.orderId = data.id //保存订单Id
                // States are matched by their exact text. Any state not listed falls to the last
                // branch.
                when (data.orderState) {
                    "等待接单" -> {
                        // In the first state, the activity's state update runs only when bizType
                        // is not empty.
                        if (!data.bizType.equals("")) {
                            activity.updateOrderState()
                        }
                    }
                    "未付款" -> {
                        // The pay button is shown only for this bizType and only while the order
                        // is not overtime. updateOrderState still runs for every order in this
                        // state.
                        if (data.bizType.equals("帮我买")) {
                            if (!data.isOvertime) { //订单在有效期内
                                activity.findViewById<Button>(R.id.btn_delegate_pay).visibility = View.VISIBLE
                                val bean = RePayBean(
                                        activity.orderNum,
                                        data.scheduleDate.fmtDateCoupon(),
                                        data.scheduleTime
                                )
                                // A tap opens PayMethodActivity for a result under request code
                                // REQ_RET_HOME, passing the RePayBean under the "repay" key.
                                activity.findViewById<Button>(R.id.btn_delegate_pay).onClick {
                                    activity.startActivityForResult<PayMethodActivity>(Constant.REQ_RET_HOME, "repay" to bean)
                                }
                            }
                        }
                        activity.updateOrderState()
                    }
                    "已完成" -> {
                        // The extras are read when the row is tapped, so salesmanId carries the
                        // value assigned at the end of this method.
                        activity.findViewById<LinearLayout>(R.id.ll_appraise_delegate).onClick {
                            activity.startActivity<EstimateActivity>(
                                    "type" to activity.TYPE,
                                    "orderNum" to activity.orderNum.toLong(),
                                    "order" to activity.orderId,
                                    "salesMan" to activity.salesmanId
                            )
                        }
                    }
                    else -> {
                        // For every other state the menu is disabled so it cannot be used.
                        activity.findViewById<TextView>(R.id.tv_menu).enabled = false
                    }
                }

                //绑定数据到视图
                activity.findViewById<TextView>(R.id.tv_date_title_delegate_detail).text = data.orderTime.fmtDateDetail() //创建时间
                activity.findViewById<TextView>(R.id.tv_status_delegate_detail).text = data.orderState //订单状态
                // The salesman fields sit in their own try, so an exception here is logged and the
                // remaining views are still bound.
                try {
                    activity.findViewById<TextView>(R.id.tv_salesman_name_delegate_detail).text = data.salesManName
                    activity.findViewById<TextView>(R.id.tv_salesman_phone_delegate_detail).text = data.tel
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                activity.findViewById<TextView>(R.id.tv_phone_delegate_detail).text = data.tel
                // A null or blank rating shows as empty. Otherwise a percent sign is appended, so
                // "95" shows as "95%".
                if (data.evaluate.isNullOrBlank())
                    activity.findViewById<TextView>(R.id.tv_appraise_delegate).text = ""
                else
                    activity.findViewById<TextView>(R.id.tv_appraise_delegate).text = "${data.evaluate}%"
                activity.findViewById<TextView>(R.id.tv_order_num_delegate).text = data.orderNo
                activity.findViewById<TextView>(R.id.tv_biz_type_delegate).text = data.bizType
                activity.findViewById<TextView>(R.id.tv_name_delegate_detail).text = data.addresseeUserName
                activity.findViewById<TextView>(R.id.tv_phone_delegate_detail).text = data.addresseeContact
                activity.findViewById<TextView>(R.id.tv_address_delegate_detail).text = data.addresseeAddress
                activity.findViewById<TextView>(R.id.tv_buy_type_delegate).text = data.buyTypeName
                activity.findViewById<TextView>(R.id.tv_shop_delegate_detail).text = data.shopName
                activity.findViewById<TextView>(R.id.tv_goods_name_delegate_detail).text = data.goodsName
                // The formatted date and the raw time are joined by one space.
                activity.findViewById<TextView>(R.id.tv_bespeak_date_delegate_detail).text = "${data.scheduleDate.fmtDateMessage()} ${data.scheduleTime}"
                activity.findViewById<TextView>(R.id.tv_estimate_delegate_detail).text = data.estimateCost //预计费用
                // The string template turns the distance into text. A null distance would show as
                // "null".
                activity.findViewById<TextView>(R.id.tv_distance_delegate_detail).text = "${data.distance}" //距离
                activity.findViewById<TextView>(R.id.tv_service_charge_delegate_detail).text = data.serviceCost //服务费用
                activity.findViewById<TextView>(R.id.tv_coupon_delegate_detail).text = data.coupon
                activity.findViewById<TextView>(R.id.tv_price_off_delegate_detail).text = data.voucherMoney
                activity.findViewById<TextView>(R.id.tv_pay_type_delegate_detail).text = data.payType
                activity.findViewById<TextView>(R.id.tv_description_delegate_detail).text = data.remarkText
                activity.findViewById<TextView>(R.id.tv_total_delegate_detail).text = data.totalCost
                // Any exception from this assignment is logged and does not undo the bindings
                // above.
                try {
                    activity.salesmanId = data.salesMan
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // On a non-200 code the views keep their previous content and only the message is
                // shown.
                activity.findViewById<TextView>(R.id.tv_date_title_delegate_detail).snack(detail.message)
            }

        }
    }
}
