package com.galtano.okay.fragment

import com.galtano.okay.R
import com.galtano.okay.data.dto.Contact
import com.galtano.okay.util.replaceAndStack
import org.jetbrains.anko.support.v4.withArguments

class ContactEditStarter(private val fragment: ContactFragment) : (Contact) -> Unit {
    override fun invoke(p1: Contact) {
        startEditContact(p1)
    }

    /**
     * Replace fragment with edit contact
     */
    fun startEditContact(it: Contact) {
        // Same arguments as ContactEditOpener: the "edit" type, the contact, and the start type
        // read from this fragment.
        fragment.replaceAndStack(
            R.id.fl_fragment,
            EditContactFragment().withArguments("type" to "edit", "title" to "编辑联系人", "contact" to it, "start_type" to ContactFragment.getType(fragment))
        )
    }
}
