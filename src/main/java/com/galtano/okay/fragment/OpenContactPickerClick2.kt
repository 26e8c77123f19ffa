package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.ContactActivity
import com.galtano.okay.data.misc.Constant
import org.jetbrains.anko.startActivityForResult

/**
 * Opens the contact list for choosing a contact.
 */
class OpenContactPickerClick2(private val fragment: EnsureFragment) : (View)->Unit {

    override fun invoke(p1: View) = openContactPicker(p1)

    private fun openContactPicker(v: View) = fragment.activity
            .startActivityForResult<ContactActivity>(Constant.REQ_CONTACT_CODE,"type" to "choose",
            "areaType" to 1)

}
