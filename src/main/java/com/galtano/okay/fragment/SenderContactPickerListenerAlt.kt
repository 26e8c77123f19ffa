package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.ContactActivity
import com.galtano.okay.data.misc.Constant
import org.jetbrains.anko.support.v4.startActivityForResult

/**
 * Behaves like SenderContactPickerListener and uses the same sender request code.
 */
internal class SenderContactPickerListenerAlt(private val fragment: DeliveryFragment) : (View?) -> Unit {

    override fun invoke(p1: View?) {
        fragment.startActivityForResult<ContactActivity>(
                Constant.REQ_DELIVERY_SENDER_CODE,
                "type" to "choose",
                "areaType" to 1
        )
    }

}
