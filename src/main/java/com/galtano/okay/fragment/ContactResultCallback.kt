/*
 * Shows or clears the bag's contact section from a ContactDefaultBean. A contact whose areaType is
 * 0 or 2 fills the detail row and sets contactId. Anything else returns the view to the picker
 * row, with empty fields and an empty contactId.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.galtano.okay.R
import com.galtano.okay.data.dto.ContactDefaultBean

import rx.functions.Action1

internal class ContactResultCallback<T>(private val fragment: BagFragment) : Action1<Any?> {
    override fun call(o: Any?) {
        showContactResult(o as ContactDefaultBean)
    }

    fun showContactResult(bean: ContactDefaultBean) {
        // For example, areaType 1 or null data takes the else branch, so a contact of another area
        // type is never kept.
        if (bean.data != null && (bean.data!!.areaType == 0 || bean.data!!.areaType == 2)) {
            // The same fields are filled here as in ContactDefaultCallback, but the guard is the
            // areaType rather than a response code.
            fragment.requireView().findViewById<LinearLayout>(R.id.ll_select_contact).visibility = View.GONE
            fragment.requireView().findViewById<LinearLayout>(R.id.ll_contact_detail).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(R.id.tv_name_bag).text = bean.data!!.userName
            fragment.requireView().findViewById<TextView>(R.id.tv_phone_bag).text = bean.data!!.contact
            fragment.requireView().findViewById<TextView>(R.id.tv_address_bag).text = bean.data!!.region + " " +
                                                                                      bean.data!!.address + " " +
                                                                                      bean.data?.detail
            fragment.contactId = bean.data!!.id
        }else{
            // The picker row is shown again so the user can choose a different contact.
            fragment.requireView().findViewById<LinearLayout>(R.id.ll_select_contact).visibility = View.VISIBLE
            fragment.requireView().findViewById<LinearLayout>(R.id.ll_contact_detail).visibility = View.GONE

        fragment.requireView().findViewById<TextView>(R.id.tv_name_bag).text=""
            fragment.requireView().findViewById<TextView>(R.id.tv_phone_bag).text=""
            fragment.requireView().findViewById<TextView>(R.id.tv_address_bag).text=""
             // An empty contactId fails SubmitBagHandler's isBlank check, so submit does nothing
             // until a valid contact is set.
             fragment.contactId = ""
        }
    }
}
