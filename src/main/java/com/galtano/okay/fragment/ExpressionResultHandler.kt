/*
 * Applies an ExpressionBean result to the delivery fragment. On code 200 it passes the data's
 * fields a through h, in that order, to the fragment's setters for delivery type, sender,
 * receiver, goods name, weight, distance, schedule date and schedule time. Any other code shows
 * the bean's message as a snackbar anchored on the receiver layout.
 */
package com.galtano.okay.fragment

import android.widget.LinearLayout
import com.galtano.okay.R
import com.galtano.okay.data.dto.ExpressionBean
import com.galtano.okay.util.snack
import rx.functions.Action1

class ExpressionResultHandler(private val fragment: DeliveryFragment) : Action1<ExpressionBean> {
    override fun call(bean: ExpressionBean) {
        handleExpression(bean)
    }

    private fun handleExpression(bean: ExpressionBean) {
        when (bean.code) {
            200 -> bean.data.run {
                fragment.setDeliveryType(a)
                fragment.setSenderId(b)
                fragment.setReceiverId(c)
                fragment.setGoodsName(d)
                fragment.setWeight(e)
                fragment.setDistance(f)
                fragment.setScheduleDate(g)
                fragment.setScheduleTime(h)
            }
            else -> fragment.view.findViewById<LinearLayout>(R.id.ll_receiver_delivery).snack(bean.message)
        }
    }
}
