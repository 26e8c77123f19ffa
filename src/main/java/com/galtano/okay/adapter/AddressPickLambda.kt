package com.galtano.okay.adapter

import android.app.Activity
import android.content.Intent

class AddressPickLambda(private val host: AddressPickerHost) : Function2<Int, Int, Unit> {
    override fun invoke(position: Int, viewType: Int) {
        selectAddress(position, viewType)
    }

    /**
     * position indexes host.addresses and viewType is unused. The result is set before finish so
     * the caller gets it.
     */
    fun selectAddress(position: Int, viewType: Int) {
        val intent = Intent()
        intent.putExtra("address", host.addresses[position])
        host.activity.setResult(Activity.RESULT_OK, intent)
        host.activity.finish()
    }
}
