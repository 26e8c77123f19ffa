/*
 * Handles the submit tap on the delivery form. It copies the goods name, weight, payment way and
 * remark from the views into the fragment, then checks that every required field is filled. If so,
 * it disables the button and posts the order. The response goes to OrderSubmitSuccessAction or
 * OrderSubmitErrorAction, which receive this listener to reach the fragment and share one loading
 * dialog.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import com.galtano.okay.R
import com.galtano.okay.data.dto.DeliveryPost
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.toolkit.CartEditView
import com.galtano.okay.toolkit.LoadingDialog
import com.galtano.okay.util.getCityId
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import com.galtano.okay.util.showSuccess
import com.galtano.okay.util.snack

internal class SubmitClickListener(val fragment: DeliveryFragment) : (View?) -> Unit {

    override fun invoke(view: View?) {
        fragment.goodsName = fragment.requireView().findViewById<EditText>(R.id.et_goods_name_delivery).text.toString()
        fragment.weight = fragment.requireView().findViewById<CartEditView>(R.id.cev_weight_delivery).getNumber().toString()
        // If no payment option is checked, payWay is empty, and the check below rejects it.
        fragment.payWay = when (fragment.requireView().findViewById<RadioGroup>(R.id.rg_payment_delivery).checkedRadioButtonId) {
            R.id.rb_pay_send -> "寄付"
            R.id.rb_pay_dest -> "到付"
            else -> ""
        }
        fragment.remark = fragment.requireView().findViewById<EditText>(R.id.et_description_delivery).text.toString()
        // Besides the fields read above, this also requires values set elsewhere, such as senderId
        // from the default contact and distance and totalCost from the driving route result.
        if (fragment.senderId.isBlank() || fragment.receiverId.isBlank() || fragment.goodsName.isBlank() || fragment.weight.isBlank()
                || fragment.distance.isBlank() || fragment.scheduleDate.isBlank() || fragment.scheduleTime.isBlank()
                || fragment.totalCost.isBlank() || fragment.payWay.isBlank() || fragment.finalCost.isBlank()) {
            fragment.requireView().findViewById<Button>(R.id.btn_submit_delivery).snack(fragment.getString(R.string.field_loss))
        } else {
            // Disabling the button before sending blocks a second submission; both result actions
            // re-enable it on failure.
            fragment.requireView().findViewById<Button>(R.id.btn_submit_delivery).isEnabled = false

            val loadingDialog = LoadingDialog(fragment.context, LoadingDialog.PROGRESS_TYPE)

            loadingDialog.showSuccess("订单提交中……")
            fragment.setSubscription(SoundModel.orderDelivery(DeliveryPost(getToken(), Constant.SOURCE,
                    getCityId(), getCustomerId(), fragment.senderId, fragment.receiverId,
                    fragment.goodsName, fragment.weight, fragment.distance, fragment.scheduleDate, fragment.scheduleTime,
                    fragment.totalCost, fragment.payWay, fragment.coupon, fragment.discount, fragment.remark, fragment.finalCost))
                    .subscribe(OrderSubmitSuccessAction(this, loadingDialog),
                            OrderSubmitErrorAction(this, loadingDialog)))
        }

    }

}
