/*
 * Receives an order-detail response for the delivery detail screen. On code 200 it records the
 * order id, wires the menu or appraise controls according to the order state, fills the detail
 * TextViews and finally stores the salesman id. Click handlers registered here read the order id,
 * type, order number and salesman id from the activity when they fire, not when they are set up,
 * so they see the values stored by the latest call. The cancel path posts a CancelOrder through
 * SoundModel and, on success, hands control to the activity's triggerFetchOrder.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.galtano.okay.activity

import android.widget.LinearLayout
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.CancelOrder
import com.galtano.okay.data.dto.OrderDetail
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.toolkit.LoadingDialog
import com.galtano.okay.util.fmtDateDetail
import com.galtano.okay.util.fmtDateMessage
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import com.galtano.okay.util.showAlert
import com.galtano.okay.util.showFailure
import com.galtano.okay.util.showSuccess
import com.galtano.okay.util.snack
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import rx.functions.Action1

/**
 * Display the order details.
 *
 * @set
 * *  salesmanId
 * *  orderId
 */
class OrderDetailCallback<T>(private val activity: DeliveryDetailActivity) : Action1<OrderDetail> {
    override fun call(orderDetail: OrderDetail) {
        // Only code 200 counts as success; any other code leaves every view untouched and only
        // shows the server message.
        when (orderDetail.code) {
            200 -> {
                val orderDetailData = orderDetail.data

                // This is stored first because the cancel and appraise handlers below read it back
                // through getOrderId at click time.
                activity.setOrderId(orderDetailData.id)

                // The state string picks the action: the first literal makes the appraise row open
                // the estimate screen, the second turns the menu into a cancel button, and every
                // other state disables the menu.
                when (orderDetailData.orderState) {
                    "已完成" -> (activity.findViewById(R.id.ll_appraise_delivery) as LinearLayout).onClick {
                        // The salesman id is set only at the end of this method, but it is already
                        // stored by the time a tap can reach this handler.
                        activity.startActivity<EstimateActivity>(
                                "type" to activity.getTYPE(),
                                "orderNum" to activity.getOrderNum().toLong(),
                                "order" to activity.getOrderId(),
                                "salesMan" to activity.getSalesmanId()
                        )
                    }
                    "等待接单" -> {
                        (activity.findViewById(R.id.tv_menu) as TextView).text = ""
                        (activity.findViewById(R.id.tv_menu) as TextView).onClick {
                            // Each tap creates its own progress dialog.
                            val loading = LoadingDialog(activity, LoadingDialog.PROGRESS_TYPE);
                            loading.showSuccess("")
                            (activity.findViewById(R.id.tv_menu) as TextView).isEnabled = false

                            // The menu is disabled just above, so further taps are ignored until
                            // this request settles. The request carries the token, order id, type,
                            // a fixed reason and the customer id.
                            SoundModel
                                    .cancelOrder(CancelOrder(
                                            getToken(),
                                            activity.getOrderId(),
                                            activity.getTYPE(),
                                            "Cancelled from Android Client",
                                            getCustomerId()))
                                    .subscribe({
                                        // The request completing does not settle the result; the
                                        // server code still decides success or failure.
                                        when (it.code) {
                                            200 -> {
                                                loading.showAlert("")
                                                // On success the menu stays disabled and control
                                                // passes to the activity's triggerFetchOrder.
                                                activity.triggerFetchOrder()
                                            }
                                            else -> {
                                                // A rejected cancel re-enables the menu so the user
                                                // can retry, and shows the server message.
                                                loading.showFailure("")
                                                (activity.findViewById(R.id.tv_menu) as TextView).isEnabled = true
                                                (activity.findViewById(R.id.tv_menu) as TextView).snack(it.message)
                                            }
                                        }
                                    }, {
                                        // A thrown error takes the same recovery path, but it
                                        // prints the stack trace instead of showing a message.
                                        loading.showFailure("")
                                        (activity.findViewById(R.id.tv_menu) as TextView).isEnabled = true
                                        it.printStackTrace()
                                    })
                        }
                    }
                    else -> {
                        (activity.findViewById(R.id.tv_menu) as TextView).isEnabled = false
                    }
                }

                (activity.findViewById(R.id.tv_date_title_delivery_detail) as TextView).text = orderDetailData.orderTime.fmtDateDetail()
                (activity.findViewById(R.id.tv_status_delivery_detail) as TextView).text = orderDetailData.orderState
                (activity.findViewById(R.id.tv_salesman_name_delivery_detail) as TextView).text = orderDetailData.salesManName
                (activity.findViewById(R.id.tv_salesman_phone_delivery_detail) as TextView).text = orderDetailData.tel

                // A null or blank evaluate clears the view; otherwise a percent sign is appended,
                // e.g. 87 becomes 87%.
                if (orderDetailData.evaluate.isNullOrBlank()) {
                    (activity.findViewById(R.id.tv_appraise_delivery) as TextView).text = ""
                } else {
                    (activity.findViewById(R.id.tv_appraise_delivery) as TextView).text = "" + orderDetailData.evaluate + "%"
                }

                (activity.findViewById(R.id.tv_order_num_delivery) as TextView).text = orderDetailData.orderNo
                (activity.findViewById(R.id.tv_biz_type_delivery) as TextView).text = orderDetailData.bizType
                (activity.findViewById(R.id.tv_sender_name_delivery_detail) as TextView).text = orderDetailData.senderUserName
                (activity.findViewById(R.id.tv_sender_phone_delivery_detail) as TextView).text = orderDetailData.senderContact
                (activity.findViewById(R.id.tv_sender_address_delivery_detail) as TextView).text = orderDetailData.senderAddress
                (activity.findViewById(R.id.tv_receiver_name_delivery_detail) as TextView).text = orderDetailData.addresseeUserName
                (activity.findViewById(R.id.tv_receiver_phone_delivery_detail) as TextView).text = orderDetailData.addresseeContact
                (activity.findViewById(R.id.tv_receiver_address_delivery_detail) as TextView).text = orderDetailData.addresseeAddress
                (activity.findViewById(R.id.tv_goods_name_delivery_detail) as TextView).text = orderDetailData.goodsName
                (activity.findViewById(R.id.tv_goods_weight_delivery_detail) as TextView).text = orderDetailData.goodsWeight
                (activity.findViewById(R.id.tv_distance_delivery_detail) as TextView).text = orderDetailData.distance
                (activity.findViewById(R.id.tv_bespeak_date_delivery_detail) as TextView).text = orderDetailData.scheduleDate.fmtDateMessage() + " " + orderDetailData.scheduleTime
                (activity.findViewById(R.id.tv_service_charge_delivery_detail) as TextView).text = orderDetailData.serviceCost
                (activity.findViewById(R.id.tv_coupon_delivery_detail) as TextView).text = orderDetailData.coupon
                (activity.findViewById(R.id.tv_price_off_delivery_detail) as TextView).text = orderDetailData.voucherMoney
                (activity.findViewById(R.id.tv_pay_way_delivery_detail) as TextView).text = orderDetailData.payWay
                (activity.findViewById(R.id.tv_description_delivery_detail) as TextView).text = orderDetailData.remarkText
                (activity.findViewById(R.id.tv_total_delivery_detail) as TextView).text = orderDetailData.totalMoney

                // This is stored after every view is filled; the appraise handler reads it only
                // when tapped, so it still gets this value.
                activity.setSalesmanId(orderDetailData.salesMan)
            }
            else -> (activity.findViewById(R.id.tv_date_title_delivery_detail) as TextView).snack(orderDetail.message)
        }
    }
}
