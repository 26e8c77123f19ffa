/*
 * Shows the default contact on the booking screen when the load reply has code 200 and non-null
 * data. It hides the selection row, shows the detail block, fills in name, phone and the
 * space-joined region, address and detail, and stores the contact id on the fragment. Other codes
 * or missing data leave the screen unchanged.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.data.dto.ContactDefaultBean
import kotlinx.android.synthetic.main.fragment_booking.*
import rx.functions.Action1

class ContactLoadedCallback(private val fragment: BookingFragment) : Action1<ContactDefaultBean> {
    override fun call(result: ContactDefaultBean) {
        showContact(result)
    }

    fun showContact(result: ContactDefaultBean) {
        when (result.code) {
            200 -> {
                val contact = result.data ?: return
                fragment.ll_select_contact.visibility = View.GONE
                fragment.ll_contact_detail.visibility = View.VISIBLE
                fragment.tv_name_booking.text = contact.userName
                fragment.tv_phone_booking.text = contact.contact
                fragment.tv_address_booking.text =
                        "${contact.region} ${contact.address} ${contact.detail}"
                fragment.contactId = contact.id
            }
            else -> {
            }
        }
    }
}
