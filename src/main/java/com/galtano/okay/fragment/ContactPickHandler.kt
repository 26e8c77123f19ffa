/*
 * Handles the user picking a contact: it marks that contact as the only checked one, returns it as
 * an OK result to the caller of the hosting activity, and closes that activity.
 */
package com.galtano.okay.fragment

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.galtano.okay.data.dto.Contact

class ContactPickHandler(private val fragment: ContactFragment) : (Contact) -> Unit {

    override fun invoke(contact: Contact) {
        onContactPicked(contact)
    }

    fun onContactPicked(contact: Contact) {
        // Every entry is cleared first, so only the picked contact ends up checked.
        fragment.getList().forEach { it.apply { checked = false } }
        Log.d("contact", contact.toString())
        contact.apply { checked = true }

        val intent = Intent().apply { putExtra("contact", contact) }

        // The result is set before finish so that it is delivered to the caller.
        fragment.activity.setResult(Activity.RESULT_OK, intent)
        fragment.activity.finish()
    }
}
