/*
 * Fills the delegate screen with a default contact: on code 200 with non-null data it hides the
 * select-contact row, shows the detail panel, fills in name, phone and address, and stores the
 * contact id on the fragment. When both coordinates are present it also stores a PlanNode. Any
 * other code, or null data, leaves the view unchanged.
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

class DefaultContactHandler(private val fragment: DelegateFragment) : Action1<ContactDefaultBean> {
    override fun call(bean: ContactDefaultBean) {
        showDefaultContact(bean)
    }

    fun showDefaultContact(bean: ContactDefaultBean) {
        when (bean.code) {
            200 -> {
                if (bean.data != null) {
                    // view!! throws if the fragment's view no longer exists, so this must run
                    // while the view is alive.
                    fragment.view!!.findViewById<LinearLayout>(R.id.ll_select_contact).visibility = View.GONE
                    fragment.view!!.findViewById<LinearLayout>(R.id.ll_contact_detail).visibility = View.VISIBLE
                    fragment.view!!.findViewById<TextView>(R.id.tv_name_delegate).text = bean.data.userName
                    fragment.view!!.findViewById<TextView>(R.id.tv_phone_delegate).text = bean.data.contact
                    // Region, address and detail are joined with single spaces, e.g. "A B C".
                    fragment.view!!.findViewById<TextView>(R.id.tv_address_delegate).text = bean.data.region + " " + bean.data.address + " " + bean.data.detail
                    fragment.setContactId(bean.data.id)
                    if (!bean.data.latitude.equals("null") && !bean.data.longitude.equals("null")) {
                        fragment.setContactNode(PlanNode.withLocation(LatLng(
                            bean.data.latitude.toDouble(),
                            bean.data.longitude.toDouble()
                        )))
                    }
                }
            }
        }
    }
}
