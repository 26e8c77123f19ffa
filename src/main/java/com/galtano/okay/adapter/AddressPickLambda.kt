package com.galtano.okay.adapter

import android.app.Activity
import android.content.Intent

class AddressPickLambda(private val host: AddressPickerHost) : Function2<Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int) {
        selectAddress(p1, p2)
    }

    /**
     * p1 indexes host.addresses and p2 is unused. The result is set before finish so the caller
     * gets it.
     */
    fun selectAddress(p1: Int, p2: Int) {
        val intent = Intent()
        intent.putExtra("address", host.addresses[p1])
        host.activity.setResult(Activity.RESULT_OK, intent)
        host.activity.finish()
    }
}
