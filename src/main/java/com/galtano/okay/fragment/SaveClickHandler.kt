/*
 * Saves the personal profile: it copies three view texts into the fragment, checks that each
 * required value is non-blank and, unless uploadState equals "isUpload" or "null", sends one
 * saveUser request whose reply goes to SaveResponseHandler.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.UserSave
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import com.galtano.okay.util.snack

class SaveClickHandler(val fragment: PersonalFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        onSaveClick(view)
    }

    fun onSaveClick(view: View) {
        // detail is read from et_name_personal and name from et_address_detail_personal, the same
        // pairing UserInfoHandler uses to fill these views, so a loaded value returns to the same
        // field on save.
        fragment.apply {
            detail = requireView().findViewById<EditText>(R.id.et_name_personal).text.toString()
            address = requireView().findViewById<TextView>(R.id.tv_address_personal).text.toString()
            name = requireView().findViewById<EditText>(R.id.et_address_detail_personal).text.toString()
        }
        // city, longitude and latitude come only from fragment state, as UserInfoHandler sets
        // them; if any of the six is empty or whitespace-only, a field_loss snack is shown
        // instead.
        if (fragment.detail.isBlank() || fragment.address.isBlank() || fragment.name.isBlank() || fragment.city.isBlank() || fragment.longitude.isBlank() || fragment.latitude.isBlank()) {
            fragment.requireView().findViewById<Button>(R.id.btn_save_personal).snack(fragment.getString(R.string.field_loss))
        } else {
            // When uploadState equals the literal "isUpload" or "null", no request is sent and
            // only a snack is shown on the save button.
            if (fragment.uploadState == "isUpload" || fragment.uploadState == "null") {
                fragment.requireView().findViewById<Button>(R.id.btn_save_personal).snack("")
            } else {
                val token = getToken()
                val customerId = getCustomerId().toLong()
                SoundModel.saveUser(UserSave(token, customerId, fragment.detail, fragment.uploadState, fragment.address, fragment.name, fragment.city, fragment.longitude, fragment.latitude))
                        .subscribe(SaveResponseHandler(this), FunctionAction(PrintlnFunction))
            }
        }
    }
}
