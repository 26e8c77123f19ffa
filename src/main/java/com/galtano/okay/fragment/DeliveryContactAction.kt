/*
 * Shows the default receiver contact on the delivery screen. When the contact has usable
 * coordinates, it also sets the contact as the route end point and starts the distance
 * calculation. The emitted value is cast to ContactDefaultBean, and then one of two layouts is
 * made visible: a prompt to pick a receiver, or the filled-in contact detail.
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

class DeliveryContactAction<in T>(
        private val deliveryFragment: DeliveryFragment
) : Action1<Any> {

    override fun call(t: Any?) {
        t as ContactDefaultBean
        showContact(t)
    }

    fun showContact(it: ContactDefaultBean) {
        // Only area types 0 and 1 are shown. A missing contact or any other type resets the screen
        // to the pick-a-receiver prompt, clears receiverId and the three text fields, and drops
        // endNode.
        if (it.data == null || (it.data.areaType != 0 && it.data.areaType != 1)) {
            deliveryFragment.view!!.findViewById<LinearLayout>(R.id.ll_select_receiver_contact).visibility = View.VISIBLE
            deliveryFragment.view!!.findViewById<LinearLayout>(R.id.ll_contact_receiver_detail).visibility = View.GONE
            deliveryFragment.receiverId = ""
            deliveryFragment.view!!.findViewById<TextView>(R.id.tv_name_delivery_receiver).text = ""
            deliveryFragment.view!!.findViewById<TextView>(R.id.tv_phone_delivery_receiver).text = ""
            deliveryFragment.view!!.findViewById<TextView>(R.id.tv_address_delivery_receiver).text = ""
            deliveryFragment.endNode = null
            return
        }

        deliveryFragment.view!!.findViewById<LinearLayout>(R.id.ll_select_receiver_contact).visibility = View.GONE
        deliveryFragment.view!!.findViewById<LinearLayout>(R.id.ll_contact_receiver_detail).visibility = View.VISIBLE
        deliveryFragment.receiverId = it.data.id
        deliveryFragment.view!!.findViewById<TextView>(R.id.tv_name_delivery_receiver).text = it.data.userName
        deliveryFragment.view!!.findViewById<TextView>(R.id.tv_phone_delivery_receiver).text = it.data.contact
        // Joins region, address and detail with single spaces; for example, "X", "Y" and "Z" give
        // "X Y Z".
        val address = it.data.region + " " + it.data.address + " " + it.data.detail
        deliveryFragment.view!!.findViewById<TextView>(R.id.tv_address_delivery_receiver).text = address
        // Without coordinates no route can be planned
        val lat = it.data.latitude
        // The literal string "null" also counts as missing. These early returns leave endNode at
        // whatever value it held before.
        if (lat == null || lat == "null") {
            return
        }
        val lng = it.data.longitude
        if (lng == null || lng == "null") {
            return
        }
        deliveryFragment.endNode = PlanNode.withLocation(LatLng(it.data.latitude!!.toDouble(), it.data.longitude!!.toDouble()))
        deliveryFragment.startCalculateDistance()
    }

}
