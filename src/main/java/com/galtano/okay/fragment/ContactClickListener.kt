package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.ContactActivity
import com.galtano.okay.data.misc.Constant
import org.jetbrains.anko.support.v4.startActivityForResult

internal class ContactClickListener(private val fragment: DelegateFragment) : (View?) -> Unit {
    override fun invoke(view: View?) = onClick(view)

    fun onClick(view: View?) {
        fragment.startActivityForResult<ContactActivity>(Constant.REQ_CONTACT_CODE, "type" to "choose", "areaType" to 1)
    }
}
