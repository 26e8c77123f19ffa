/*
 * Applies the default-contact response to BagFragment. Code 200 with data hides the picker row,
 * shows the detail row, fills in name, phone and address, and stores the contact id on the
 * fragment. Any other code, or null data, leaves the view and contactId unchanged.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.galtano.okay.R
import com.galtano.okay.data.dto.ContactDefaultBean

import rx.functions.Action1

/**
 * call casts its argument to ContactDefaultBean, so a payload of any other type throws
 * ClassCastException.
 */
internal class ContactDefaultCallback<T>(private val fragment: BagFragment) : Action1<Any?> {
    override fun call(o: Any?) {
        bindContact(o as ContactDefaultBean)
    }

    fun bindContact(bean: ContactDefaultBean) {
        when (bean.code) {
            200                                             -> if (bean.data != null) {
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_select_contact).visibility = View.GONE
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_contact_detail).visibility = View.VISIBLE
                fragment.requireView().findViewById<TextView>(R.id.tv_name_bag).text = bean.data!!.userName
                fragment.requireView().findViewById<TextView>(R.id.tv_phone_bag).text = bean.data!!.contact
                // The address line is region, address and detail joined by single spaces.
                fragment.requireView().findViewById<TextView>(R.id.tv_address_bag).text = bean.data!!.region + " " +
                                                                                          bean.data!!.address + " " +
                                                                                          bean.data?.detail
                // SubmitBagHandler reads this contactId and skips saving while it is blank.
                fragment.contactId = bean.data!!.id
            }
        }
    }
}
