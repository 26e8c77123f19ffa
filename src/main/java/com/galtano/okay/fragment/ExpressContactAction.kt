/*
 * Fills the sender contact on ExpressFragment from a default-contact response. With code 200 and
 * non-null data, it hides the select layout, shows the detail layout, stores the contact id in
 * sender, and writes the name, phone and address.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.ContactDefaultBean
import org.jetbrains.anko.find
import rx.functions.Action1

class ExpressContactAction(private val fragment: ExpressFragment) : Action1<ContactDefaultBean> {
    override fun call(t: ContactDefaultBean) {
        handleContact(t)
    }

    private fun handleContact(t: ContactDefaultBean) {
        // Codes other than 200 match no branch, so the views and sender stay as they were.
        when (t.code) {
            200 -> {
                when (t.data != null) {
                    true -> {
                        fragment.view!!.find<LinearLayout>(R.id.ll_select_contact).visibility = View.GONE
                        fragment.view!!.find<LinearLayout>(R.id.ll_contact_detail).visibility = View.VISIBLE
                        fragment.sender = t.data.id
                        fragment.view!!.find<TextView>(R.id.tv_name_express).text = t.data.userName
                        fragment.view!!.find<TextView>(R.id.tv_phone_express).text = t.data.contact
                        // The address text is region, address and detail joined by single spaces.
                        fragment.view!!.find<TextView>(R.id.tv_address_express).text = "${t.data.region} ${t.data.address} ${t.data?.detail}"
                    }
                    // Null data on a 200 response also leaves the select layout and sender
                    // untouched.
                    false -> {
                    }
                }
            }
        }
    }
}
