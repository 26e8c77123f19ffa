/*
 * Contact callback that ignores its argument, for places that need a (Contact) -> Unit but take no
 * action.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.Contact

object NoOpContactConsumer : (Contact) -> Unit {

    override fun invoke(contact: Contact) {
        acceptContact(contact)
    }

    fun acceptContact(it: Contact) {
    }
}
