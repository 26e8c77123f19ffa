/*
 * Does the same edit-mode navigation as ContactEditLauncherFunction, but holds the ContactFragment
 * directly instead of going through an adapter factory.
 */
package com.galtano.okay.fragment

import com.galtano.okay.R
import com.galtano.okay.data.dto.Contact
import com.galtano.okay.util.replaceAndStack
import org.jetbrains.anko.support.v4.withArguments

class ContactEditOpener(private val fragment: ContactFragment) : (Contact) -> Unit {
    override fun invoke(contact: Contact) {
        openEditContact(contact)
    }

    fun openEditContact(it: Contact) {
        // The arguments carry the contact itself and the fragment's current type as start_type.
        fragment.replaceAndStack(
            R.id.fl_fragment,
            EditContactFragment().withArguments("type" to "edit", "title" to "编辑联系人", "contact" to it, "start_type" to ContactFragment.getType(fragment))
        )
    }
}
