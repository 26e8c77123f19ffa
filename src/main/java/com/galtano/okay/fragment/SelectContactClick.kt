/*
 * A click handler that opens ContactActivity for a result under
 * Constant.REQ_DELIVERY_RECEIVER_CODE, with type "choose" and areaType 1. Because
 * startActivityForResult is called on the fragment, the picked contact is returned to the delivery
 * fragment.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.ContactActivity
import com.galtano.okay.data.misc.Constant
import org.jetbrains.anko.support.v4.startActivityForResult

class SelectContactClick(private val fragment: DeliveryFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        startContactActivity(view)
    }

    private fun startContactActivity(view: View?) {
        fragment.startActivityForResult<ContactActivity>(
            Constant.REQ_DELIVERY_RECEIVER_CODE, "type" to "choose", "areaType" to 1
        )
    }
}
