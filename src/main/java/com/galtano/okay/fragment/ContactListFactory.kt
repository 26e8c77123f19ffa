/*
 * Zero-argument function object that returns a new, empty, mutable ArrayList of Contact on each
 * call.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.Contact

object ContactListFactory : () -> ArrayList<Contact> {

    override fun invoke(): ArrayList<Contact> {
        return createContactList()
    }

    fun createContactList(): ArrayList<Contact> {
        return arrayListOf()
    }
}
