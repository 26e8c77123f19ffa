/*
 * Handles a contact pick: clears every checked flag in the fragment's list, marks the picked
 * contact, returns it as a RESULT_OK extra and finishes the activity.
 */
package com.galtano.okay.fragment

import android.content.Intent
import android.os.Parcelable
import android.support.v7.app.AppCompatActivity
import android.util.Log
import com.galtano.okay.data.dto.Contact

internal class ContactSelectListener(private val owner:ContactAdapterFactory):(Contact)->Unit {
    override fun invoke(contact: Contact) {
        onContactSelected(contact)
    }

    fun onContactSelected(contact: Contact) {
        // Clearing first leaves at most the picked contact checked.
        owner.fragment.getList().forEach { it ->it.checked=false }
        Log.d("contact", contact.toString())
        contact.checked=true
        // The cast picks the Parcelable overload of putExtra.
        val ci=Intent().putExtra("contact",contact as Parcelable)
        owner.fragment.activity.setResult(AppCompatActivity.RESULT_OK,ci)
        owner.fragment.activity.finish()
    }

}
