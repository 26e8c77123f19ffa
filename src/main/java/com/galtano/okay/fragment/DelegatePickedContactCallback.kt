/*
 * Shows a contact the server returned on the buy-for-me form, or resets the form to the picker row
 * when the contact does not fit. It writes through the fragment's setContactId and setLocation, so
 * receiver and contactNode follow what is shown. The fragment's view must exist when the answer
 * arrives, because find looks the views up in it.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.route.PlanNode
import com.galtano.okay.R
import com.galtano.okay.data.dto.ContactDefaultBean
import org.jetbrains.anko.support.v4.find
import rx.functions.Action1

internal class DelegatePickedContactCallback<T>(private val fragment: DelegateFragment) : Action1<ContactDefaultBean> {

    override fun call(bean: ContactDefaultBean) = bindContact(bean)

    fun bindContact(bean: ContactDefaultBean) {
        // A delivery receiver must have areaType 0 or 1. Pickup booking accepts 0 or 2 instead, so
        // a contact with areaType 2 is rejected here.
        if (bean.data != null && (bean.data.areaType == 0 || bean.data.areaType == 1)) {
            fragment.find<LinearLayout>(R.id.ll_select_contact).visibility = View.GONE
            fragment.find<LinearLayout>(R.id.ll_contact_detail).visibility = View.VISIBLE
            fragment.find<TextView>(R.id.tv_name_delegate).text = bean.data.userName
            fragment.find<TextView>(R.id.tv_phone_delegate).text = bean.data.contact
            fragment.find<TextView>(R.id.tv_address_delegate).text = "${bean.data.region} ${bean.data.address} ${bean.data.detail}"
            fragment.setContactId(bean.data.id)
            if (bean.data.latitude != "null" && bean.data.longitude != "null") {
                fragment.setLocation(PlanNode.withLocation(LatLng(bean.data.latitude.toDouble(),bean.data.longitude.toDouble())))
            }
        } else {
            fragment.find<LinearLayout>(R.id.ll_select_contact).visibility = View.VISIBLE
            fragment.find<LinearLayout>(R.id.ll_contact_detail).visibility = View.GONE
            fragment.find<TextView>(R.id.tv_name_delegate).text = ""
            fragment.find<TextView>(R.id.tv_phone_delegate).text = ""
            fragment.find<TextView>(R.id.tv_address_delegate).text = ""
            // A blank receiver makes submit stop with field_loss until another contact is chosen.
            fragment.setContactId("")
            fragment.setLocation(null)
        }
    }
}
