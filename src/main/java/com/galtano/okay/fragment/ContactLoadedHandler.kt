/*
 * Fills the order confirmation screen from a loaded default contact. On code 200 with data, it
 * hides the picker row, shows the check row and writes the contact's name, phone and location. It
 * also stores the contact and its id on the fragment, and SubmitOrderClickListener needs that
 * addressId to be non-blank before it submits.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.ContactDefaultBean
import rx.functions.Action1

/**
 * Shows the default contact, if there is one, in place of the contact picker.
 */
class ContactLoadedHandler(private val fragment: EnsureFragment) : Action1<ContactDefaultBean> {

    override fun call(t: ContactDefaultBean) = handleResponse(t)

    private fun handleResponse(bean: ContactDefaultBean) {
        // Any other code, or a 200 without data, leaves the screen unchanged.
        when (bean.code) {
            200 -> {
                if (bean.data != null) {
                    fragment.requireView().findViewById<LinearLayout>(R.id.ll_select_contact).visibility = View.GONE
                    fragment.requireView().findViewById<LinearLayout>(R.id.ll_check_contact).visibility = View.VISIBLE
                    fragment.contact = bean.data
                    fragment.requireView().findViewById<TextView>(R.id.tv_check_name).text = bean.data.userName
                    fragment.requireView().findViewById<TextView>(R.id.tv_check_phone).text = bean.data.contact
                    // The three parts are joined with single spaces, so "A", "B" and "C" show as
                    // "A B C".
                    fragment.requireView().findViewById<TextView>(R.id.tv_check_location).text =
                            "${bean.data.region + " " + bean.data.address + " " + bean.data.detail}"
                    fragment.addressId = bean.data.id
                }
            }
        }
    }

}
