/*
 * Binds a default receiver contact to the delivery fragment's receiver card. If the contact has
 * areaType 0 or 1, it hides the selector row and shows the detail row. It then stores the contact
 * id and fills in the name, phone and address. When both coordinates are usable, it sets the
 * fragment's endNode and asks for a new distance calculation. A null data or any other areaType
 * reverses all of this: the id and texts are blanked, endNode is cleared and the selector shows
 * again.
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

class ReceiverContactHandler(private val fragment: DeliveryFragment) : Action1<ContactDefaultBean> {
    override fun call(bean: ContactDefaultBean) {
        bindReceiverContact(bean)
    }

    private fun bindReceiverContact(bean: ContactDefaultBean) {
        if (bean.data != null && (bean.data.areaType == 0 || bean.data.areaType == 1)) {
            fragment.view.findViewById<LinearLayout>(R.id.ll_select_receiver_contact).visibility =
                View.GONE
            fragment.view.findViewById<LinearLayout>(R.id.ll_contact_receiver_detail).visibility =
                View.VISIBLE
            fragment.setReceiverId(bean.data.id)
            fragment.view.findViewById<TextView>(R.id.tv_name_delivery_receiver).text = bean.data.userName
            fragment.view.findViewById<TextView>(R.id.tv_phone_delivery_receiver).text = bean.data.contact
            // Region, address and detail are joined by single spaces. For example, region "A",
            // address "B" and detail "C" display as "A B C".
            fragment.view.findViewById<TextView>(R.id.tv_address_delivery_receiver).text =
                StringBuilder().append(bean.data.region)
                    .append(" ")
                    .append(bean.data.address)
                    .append(" ")
                    .append(bean.data?.detail).toString()
            if (bean.data.latitude != null && bean.data.latitude != "null" && bean.data.longitude != null && bean.data.longitude != "null") {
                fragment.endNode = PlanNode.withLocation(
                    LatLng(bean.data.latitude.toDouble(), bean.data.longitude.toDouble())
                )
                fragment.invokeStartCalculateDistance()
            }
        } else {
            fragment.view.findViewById<LinearLayout>(R.id.ll_select_receiver_contact).visibility =
                View.VISIBLE
            fragment.view.findViewById<LinearLayout>(R.id.ll_contact_receiver_detail).visibility = View.GONE
            // An empty id, rather than the old one, is what the fragment holds once no valid
            // receiver is bound.
            fragment.setReceiverId("")
            fragment.view.findViewById<TextView>(R.id.tv_name_delivery_receiver).text = ""
            fragment.view.findViewById<TextView>(R.id.tv_phone_delivery_receiver).text = ""
            fragment.view.findViewById<TextView>(R.id.tv_address_delivery_receiver).text = ""
            // Clearing endNode drops the previous receiver location along with its displayed
            // details.
            fragment.endNode = null
        }
    }
}
