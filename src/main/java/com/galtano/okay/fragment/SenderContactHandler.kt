/*
 * Fills the delivery fragment's sender section from a ContactDefaultBean. Data with areaType 0 or
 * 1 swaps the selector row for the detail row, records the id and sets the name, phone and address
 * texts. If latitude and longitude are both usable, it builds startNode from them and calls
 * invokeStartCalculateDistance. Null data or another areaType undoes this: the selector shows, the
 * id and texts become empty and startNode is null.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.route.PlanNode
import com.galtano.okay.R
import com.galtano.okay.data.dto.ContactDefaultBean
import rx.functions.Action1

class SenderContactHandler(private val fragment: DeliveryFragment) : Action1<ContactDefaultBean> {
    override fun call(bean: ContactDefaultBean) {
        bindSenderContact(bean)
    }

    private fun bindSenderContact(bean: ContactDefaultBean) {
        if (bean.data != null && (bean.data.areaType == 0 || bean.data.areaType == 1)) {
            fragment.view.findViewById<LinearLayout>(R.id.ll_select_send_contact).visibility = View.GONE
            fragment.view.findViewById<LinearLayout>(R.id.ll_contact_send_detail).visibility = View.VISIBLE
            fragment.setSenderId(bean.data.id)
            fragment.view.findViewById<TextView>(R.id.tv_name_delivery_sender).text = bean.data.userName
            fragment.view.findViewById<TextView>(R.id.tv_phone_delivery_sender).text = bean.data.contact
            // The address text is region, address and detail with single spaces between them. For
            // example, "R", "A" and "D" give "R A D".
            fragment.view.findViewById<TextView>(R.id.tv_address_delivery_sender).text =
                StringBuilder().append(bean.data.region)
                    .append(" ")
                    .append(bean.data.address)
                    .append(" ")
                    .append(bean.data?.detail).toString()
            if (bean.data.latitude != null && bean.data.latitude != "null" && bean.data.longitude != null && bean.data.longitude != "null") {
                fragment.startNode = PlanNode.withLocation(
                    LatLng(bean.data.latitude.toDouble(), bean.data.longitude.toDouble())
                )
                fragment.invokeStartCalculateDistance()
            }
        } else {
            fragment.view.findViewById<LinearLayout>(R.id.ll_select_send_contact).visibility = View.VISIBLE
            fragment.view.findViewById<LinearLayout>(R.id.ll_contact_send_detail).visibility = View.GONE
            // Setting an empty sender id clears any sender kept from a previous contact.
            fragment.setSenderId("")
            fragment.view.findViewById<TextView>(R.id.tv_name_delivery_sender).text = ""
            fragment.view.findViewById<TextView>(R.id.tv_phone_delivery_sender).text = ""
            fragment.view.findViewById<TextView>(R.id.tv_address_delivery_sender).text = ""
            // Clearing startNode removes the old sender position from the fragment.
            fragment.startNode = null
        }
    }
}
