/*
 * Fills the booking form's contact area from the server's default contact. If the contact is
 * usable, it shows the details and sets the fragment's contactId. Otherwise it shows the picker
 * row and clears both the id and the three text fields.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.ContactDefaultBean
import rx.functions.Action1

// 填充默认联系人
class BookingDefaultContactCallback(private val fragment: BookingFragment) : Action1<ContactDefaultBean>
{
	override fun call(bean: ContactDefaultBean)
	{
		showContact(bean)
	}

	private fun showContact(bean: ContactDefaultBean)
	{
		// Only areaType 0 or 2 is accepted for a pickup. A default contact with areaType 1, or no
		// data at all, falls to the else branch and shows the picker row.
		if (bean.data != null && (bean.data.areaType == 0 || bean.data.areaType == 2))
		{
			// The fragment's view must still exist when the answer arrives, because view!! is
			// used.
			fragment.view!!.findViewById<LinearLayout>(R.id.ll_select_contact).visibility = View.GONE
			fragment.view!!.findViewById<LinearLayout>(R.id.ll_contact_detail).visibility = View.VISIBLE
			fragment.contactId = bean.data.id
			fragment.view!!.findViewById<TextView>(R.id.tv_name_booking).text = bean.data.userName
			fragment.view!!.findViewById<TextView>(R.id.tv_phone_booking).text = bean.data.contact
			fragment.view!!.findViewById<TextView>(R.id.tv_address_booking).text = "${bean.data.region} ${bean.data.address} ${bean.data?.detail}"
		}
		else
		{
			fragment.view!!.findViewById<LinearLayout>(R.id.ll_select_contact).visibility = View.VISIBLE
			fragment.view!!.findViewById<LinearLayout>(R.id.ll_contact_detail).visibility = View.GONE
			// A blank contactId makes BookingFragment.getAddress return blank, so the form holds
			// no address.
			fragment.contactId = ""
			fragment.view!!.findViewById<TextView>(R.id.tv_name_booking).text = ""
			fragment.view!!.findViewById<TextView>(R.id.tv_phone_booking).text = ""
			fragment.view!!.findViewById<TextView>(R.id.tv_address_booking).text = ""
		}
	}
}
