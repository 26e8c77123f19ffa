/*
 * Contact callback for ContactAdapterFactory: each call opens EditContactFragment in edit mode for
 * the given contact, and reaches the host fragment through the factory's fragment property.
 */
package com.galtano.okay.fragment

import com.galtano.okay.R
import com.galtano.okay.data.dto.Contact
import com.galtano.okay.util.replaceAndStack
import org.jetbrains.anko.support.v4.withArguments

internal class ContactEditLauncherFunction(private val outer: ContactAdapterFactory) : (Contact) -> Unit {

    override fun invoke(contact: Contact) {
        openEditContact(contact)
    }

    fun openEditContact(it: Contact) {
        // The contact is passed as an argument along with type, title and a start_type read from
        // that same fragment.
        outer.fragment.replaceAndStack(
            R.id.fl_fragment,
            EditContactFragment().withArguments("type" to "edit", "title" to "编辑联系人", "contact" to it, "start_type" to ContactFragment.getType(outer.fragment))
        )
    }

}
