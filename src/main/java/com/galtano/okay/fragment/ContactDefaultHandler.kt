/*
 * Applies a default-contact response to the delivery screen. On a 200 code with non-null data, it
 * hides the sender picker and shows the filled-in sender panel. It also stores the sender id on
 * the fragment and sets the route start node when coordinates exist.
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

internal class ContactDefaultHandler<T>(private val fragment: DeliveryFragment) : Action1<Any?> {

    override fun call(it: Any?) {
        // The cast throws if the stream emits anything other than a ContactDefaultBean.
        onContactLoaded(it as ContactDefaultBean)
    }

    fun onContactLoaded(it: ContactDefaultBean) {
        when (it.code) {
            // Any other code, or null data, leaves the screen and the fragment's sender fields
            // unchanged.
            200 -> it.data?.let {
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_select_send_contact).visibility = View.GONE
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_contact_send_detail).visibility = View.VISIBLE
                fragment.senderId = it.id
                fragment.requireView().findViewById<TextView>(R.id.tv_name_delivery_sender).text = it.userName
                fragment.requireView().findViewById<TextView>(R.id.tv_phone_delivery_sender).text = it.contact
                fragment.requireView().findViewById<TextView>(R.id.tv_address_delivery_sender).text = "${it.region} ${it.address} ${it.detail}"
                // Coordinates equal to the text "null" are skipped, so startNode keeps whatever
                // value it had before.
                if (it.latitude!! != "null" && it.longitude!! != "null") {
                    fragment.startNode = PlanNode.withLocation(LatLng(it.latitude!!.toDouble(), it.longitude!!.toDouble()))
                }
            }
        }

    }

}
