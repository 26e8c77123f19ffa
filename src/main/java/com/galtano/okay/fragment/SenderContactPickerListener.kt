/*
 * Opens ContactActivity in choose mode with areaType 1. It uses the sender request code, so the
 * returned result can be told apart from a receiver pick.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.ContactActivity
import com.galtano.okay.data.misc.Constant
import org.jetbrains.anko.support.v4.startActivityForResult

internal class SenderContactPickerListener(private val fragment: DeliveryFragment) : (View?) -> Unit {

    override fun invoke(view: View?) {
        fragment.startActivityForResult<ContactActivity>(
                Constant.REQ_DELIVERY_SENDER_CODE,
                "type" to "choose",
                "areaType" to 1
        )
    }

}
