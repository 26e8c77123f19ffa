/*
 * Builds a phone list adapter bound to the phone activity and to the list it returns.
 */
package com.galtano.okay.activity

import com.galtano.okay.adapter.PhoneAdapter

class PhoneAdapterFactory(private val activity: PhoneActivity) : () -> PhoneAdapter {
    override fun invoke(): PhoneAdapter {
        return PhoneAdapter(activity, activity.getList())
    }
}
