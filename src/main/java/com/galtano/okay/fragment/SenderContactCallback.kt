/*
 * Binds a default sender contact to the delivery fragment's sender card. If the contact has
 * areaType 0 or 1, it hides the sender selector, shows the detail row and stores the id. It also
 * fills in the name, phone and space-joined address. When both coordinates parse, it sets
 * startNode and triggers a distance calculation. A missing contact or another areaType blanks the
 * id and texts, sets startNode to null and brings the selector back.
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

class SenderContactCallback(private val fragment: DeliveryFragment) : Action1<ContactDefaultBean> {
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
            // For example, region "X", address "Y" and detail "Z" give the address text "X Y Z".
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
            // The sender id is reset to an empty string, so the fragment keeps no sender from an
            // earlier bind.
            fragment.setSenderId("")
            fragment.view.findViewById<TextView>(R.id.tv_name_delivery_sender).text = ""
            fragment.view.findViewById<TextView>(R.id.tv_phone_delivery_sender).text = ""
            fragment.view.findViewById<TextView>(R.id.tv_address_delivery_sender).text = ""
            // A null startNode leaves the fragment with no route start point.
            fragment.startNode = null
        }
    }
}
