/*
 * Fills the express form's sender card from the server's default-contact answer, or resets it to
 * the empty select row when there is no usable default. It writes the contact id into the
 * fragment's sender, the field the submit step checks before ordering. As an untyped Action1 it
 * casts its argument, so anything other than a ContactDefaultBean throws ClassCastException.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.data.dto.ContactDefaultBean
import kotlinx.android.synthetic.main.fragment_express.*
import rx.functions.Action1

class ExpressSenderContactHandler(private val fragment: ExpressFragment) : Action1<Any?> {
    override fun call(t: Any?) {
        handleContactDefault(t as ContactDefaultBean)
    }

    /**
     * 处理默认地址返回数据
     */
    fun handleContactDefault(bean: ContactDefaultBean) {
        // Only a non-null default with areaType 0 or 1 fills the card; any other value is handled
        // like no default.
        if (bean.data!=null&&
                (bean.data.areaType == 0 || bean.data.areaType == 1)) {
            fragment.ll_select_contact.visibility = View.GONE
            fragment.ll_contact_detail.visibility = View.VISIBLE

            fragment.sender = bean.data.id
            fragment.tv_name_express.text = bean.data.userName
            fragment.tv_phone_express.text = bean.data.contact
            // Region, address and detail joined by single spaces; a null detail shows as the text
            // null.
            fragment.tv_address_express.text = "${bean.data.region} ${bean.data.address} ${bean.data?.detail}"

        } else {
            fragment.ll_select_contact.visibility = View.VISIBLE
            fragment.ll_contact_detail.visibility = View.GONE

            // A blank sender fails the submit check, so no order is sent without a contact.
            fragment.sender = ""
            fragment.tv_name_express.text = ""
            fragment.tv_phone_express.text = ""
            fragment.tv_address_express.text = ""
        }
    }
}
