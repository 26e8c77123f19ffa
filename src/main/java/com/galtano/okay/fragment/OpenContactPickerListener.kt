/*
 * Starts ContactActivity for a result when clicked, asking it to choose a contact.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.ContactActivity
import com.galtano.okay.data.misc.Constant
import org.jetbrains.anko.startActivityForResult

/**
 * Opens the contact list for choosing a contact.
 */
class OpenContactPickerListener(private val fragment: EnsureFragment) :(View) -> Unit {

    override fun invoke(view: View) = openContactPicker(view)

    /**
     * Because the activity starts it, the result comes back to the activity under
     * Constant.REQ_CONTACT_CODE, not to the fragment. The extras type=choose and areaType=1 go
     * with it.
     */
    private fun openContactPicker(v: View) = fragment.activity
            .startActivityForResult<ContactActivity>(Constant.REQ_CONTACT_CODE,"type" to "choose",
            "areaType" to 1)

}
