/*
 * Submit click handler for BagFragment. When a contact id is set, it disables the submit button
 * and saves the bag with that contact, the customer id and the city id. The subscription is
 * registered on the fragment, and the two save callbacks handle the result.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.Button

import com.galtano.okay.R
import com.galtano.okay.data.dto.BagSave
import com.galtano.okay.data.dto.LarClientUserAddress
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCityId
import com.galtano.okay.util.getCustomerId

internal class SubmitBagHandler(val fragment: BagFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        onSubmitClicked(view)
    }

    fun onSubmitClicked(view: View?) {
        // A blank id, meaning no contact was chosen or it was cleared, makes the click do nothing.
        if (!fragment.contactId.isBlank()) {
            run {
                // Disabling the button first stops repeated taps from sending duplicate saves
                // while one is pending.
                fragment.requireView().findViewById<Button>(R.id.btn_submit_bag).isEnabled = false
                fragment.addSubscription(SoundModel.saveBag(BagSave(LarClientUserAddress(fragment.contactId), Constant.SOURCE, "", getCustomerId(), getCityId().toString()))
                    .subscribe(SaveBagResponseCallback<Any?>(this), SaveBagErrorCallback<Any?>((this)))
                )
            }
        }
    }
}
