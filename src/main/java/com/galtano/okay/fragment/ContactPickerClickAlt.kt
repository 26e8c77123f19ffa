package com.galtano.okay.fragment

import android.view.View

import com.galtano.okay.activity.ContactActivity
import com.galtano.okay.data.misc.Constant

import org.jetbrains.anko.internals.AnkoInternals

internal class ContactPickerClickAlt(private val fragment: BagFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        launchContactPicker(view)
    }

    fun launchContactPicker(view: View?) {
        // Needs an attached fragment; the activity receives the result under REQ_CONTACT_CODE,
        // with type "choose" and areaType 2.
        AnkoInternals.internalStartActivityForResult(fragment.activity!!, ContactActivity::class.java, Constant.REQ_CONTACT_CODE,
            arrayOf("type" to "choose", "areaType" to 2)
        )
    }
}
