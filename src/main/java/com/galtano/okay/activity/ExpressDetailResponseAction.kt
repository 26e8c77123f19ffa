/*
 * Renders an OrderDetail response on the express detail screen. On code 200 it first stores the
 * order id on the activity, because the click handlers it attaches read activity.orderId later. It
 * then picks the menu behaviour from the order state, fills the detail fields and finally stores
 * the salesman for ExpressEstimateClick. Other codes show the server message in a snackbar. This
 * handler passes itself to ExpressEstimateClick and ExpressCancelClick, which reach the activity
 * through it.
 */
package com.galtano.okay.activity

import android.widget.LinearLayout
import android.widget.TextView

import com.galtano.okay.R
import com.galtano.okay.data.dto.OrderDetail
import com.galtano.okay.util.fmtDateDetail
import com.galtano.okay.util.fmtDateMessage
import com.galtano.okay.util.snack

import org.jetbrains.anko.enabled
import org.jetbrains.anko.onClick

import rx.functions.Action1

class ExpressDetailResponseAction(val activity: ExpressDetailActivity) : Action1<Any> {
    override fun call(response: Any) {
        // The emission must be an OrderDetail; anything else fails this cast.
        showOrderDetail(response as OrderDetail)
    }

    private fun showOrderDetail(detail: OrderDetail) {
        when (detail.code) {
            200 -> {
                val data = detail.data as OrderDetail.DataEntity
                activity.orderId = data.id
                // A completed order (已完成) makes the appraise row open the estimate screen. An
                // order still waiting (等待接单) clears tv_menu's text and makes it trigger a cancel.
                // Every other state disables tv_menu.
                when (data.orderState) {
                    "已完成" -> {
                        (activity.findViewById(R.id.ll_appraise_express) as LinearLayout).onClick(ExpressEstimateClick(this))
                    }
                    "等待接单" -> {
                        (activity.findViewById(R.id.tv_menu) as TextView).text = ""
                        (activity.findViewById(R.id.tv_menu) as TextView).onClick(ExpressCancelClick(this))
                    }
                    else -> {
                        (activity.findViewById(R.id.tv_menu) as TextView).enabled = false
                    }
                }
                (activity.findViewById(R.id.tv_date_title_express_detail) as TextView).text = data.orderTime.fmtDateDetail()
                (activity.findViewById(R.id.tv_status_express_detail) as TextView).text = data.orderState

                // Salesman name and phone sit in a try, so an exception here is only printed and
                // the remaining fields still fill.
                try {
                    (activity.findViewById(R.id.tv_salesman_name_express_detail) as TextView).text = data.salesManName
                    (activity.findViewById(R.id.tv_salesman_phone_express_detail) as TextView).text = data.tel
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // A null or blank evaluate clears the text; otherwise a percent sign is appended,
                // so "95" shows as "95%".
                if (data.evaluate == null || data.evaluate.isBlank()) {
                    (activity.findViewById(R.id.tv_appraise_express) as TextView).text = ""
                } else {
                    (activity.findViewById(R.id.tv_appraise_express) as TextView).text = "${data.evaluate}%"
                }
                (activity.findViewById(R.id.tv_order_num_express) as TextView).text = data.orderNo
                (activity.findViewById(R.id.tv_biz_type_express) as TextView).text = data.bizType
                (activity.findViewById(R.id.tv_name_express_detail) as TextView).text = data.senderUserName
                (activity.findViewById(R.id.tv_phone_express_detail) as TextView).text = data.senderContact
                (activity.findViewById(R.id.tv_address_express_detail) as TextView).text = data.senderAddress
                (activity.findViewById(R.id.tv_company_express_detail) as TextView).text = data.expressCompanyName

                (activity.findViewById(R.id.tv_type_express_detail) as TextView).text = data.goodsType
                (activity.findViewById(R.id.tv_weight_express_detail) as TextView).text = "${data.goodsWeight}"

                (activity.findViewById(R.id.tv_bespeak_date_express_detail) as TextView).text = data.scheduleDate.fmtDateMessage() + " " + data.scheduleTime
                (activity.findViewById(R.id.tv_coupon_express_detail) as TextView).text = data.coupon

                (activity.findViewById(R.id.tv_price_off_express_detail) as TextView).text = data.voucherMoney
                (activity.findViewById(R.id.tv_description_express_detail) as TextView).text = data.remarkText
                // Guarded so a failure only prints a stack trace; ExpressEstimateClick later reads
                // activity.salesMan as an extra.
                try {
                    activity.salesMan = data.salesMan
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> (activity.findViewById(R.id.tv_date_title_express_detail) as TextView).snack(detail.message)
        }
    }
}
