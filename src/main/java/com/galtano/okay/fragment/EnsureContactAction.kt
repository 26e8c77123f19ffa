/*
 * Shows the default contact on EnsureFragment. A bean with non-null data and area type 0 or 1
 * fills the check layout, is passed to setContact, and has its id stored in contactId. Anything
 * else switches back to the select layout and blanks contactId and the three text fields.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.ContactDefaultBean
import org.jetbrains.anko.find
import rx.functions.Action1

/**
 * T is unchecked: call casts every value to ContactDefaultBean, so any other type throws
 * ClassCastException.
 */
class EnsureContactAction<T>(private val fragment: EnsureFragment) : Action1<T> {
    override fun call(contactDefaultBean: T) {
        handleContact((contactDefaultBean as ContactDefaultBean))
    }

    private fun handleContact(contactDefaultBean: ContactDefaultBean) {
        // Only area types 0 and 1 are accepted as a default contact
        when (contactDefaultBean.data != null && (contactDefaultBean.data.areaType == 0 || (contactDefaultBean.data.areaType == 1))) {
            // For example, areaType 2 ends up here just like null data, so the fragment is left
            // with no chosen contact.
            false -> {
                fragment.view!!.find<LinearLayout>(R.id.ll_select_contact).visibility = View.VISIBLE
                fragment.view!!.find<LinearLayout>(R.id.ll_check_contact).visibility = View.GONE
                fragment.contactId = ""
                fragment.view!!.find<TextView>(R.id.tv_check_name).text = ""
                fragment.view!!.find<TextView>(R.id.tv_check_phone).text = ""
                fragment.view!!.find<TextView>(R.id.tv_check_location).text = ""
            }
            true -> {
                fragment.view!!.find<LinearLayout>(R.id.ll_select_contact).visibility = View.GONE
                fragment.view!!.find<LinearLayout>(R.id.ll_check_contact).visibility = View.VISIBLE
                fragment.setContact(contactDefaultBean.data)
                fragment.contactId = contactDefaultBean.data.id
                fragment.view!!.find<TextView>(R.id.tv_check_name).text = contactDefaultBean.data.userName
                fragment.view!!.find<TextView>(R.id.tv_check_phone).text = contactDefaultBean.data.contact
                // The location line joins region, address and detail with single spaces.
                fragment.view!!.find<TextView>(R.id.tv_check_location).text = "${contactDefaultBean.data.region} ${contactDefaultBean.data.address} ${contactDefaultBean.data.detail}"
            }
        }
    }

}
