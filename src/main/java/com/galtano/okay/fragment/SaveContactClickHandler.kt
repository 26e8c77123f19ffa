/*
 * Validates the contact edit form when save is pressed and sends an add or update request,
 * depending on the fragment's type. Form values are copied from the views into fields on
 * EditContactFragment. Each failed check shows a snackbar on the save button and stops. Once every
 * check passes, the fragment's dialog shows progress and the request subscription is registered
 * with the fragment. The reply goes to AddContactResponseHandler or EditContactResponseHandler,
 * and errors go to EditContactErrorHandler in both cases.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.ContactAdd
import com.galtano.okay.data.dto.ContactUpdate
import com.galtano.okay.data.dto.LarClientUser
import com.galtano.okay.data.dto.Response
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCity
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.showSweet
import com.galtano.okay.util.snack
import com.galtano.okay.util.getToken
import com.galtano.okay.util2.ValidationUtils

class SaveContactClickHandler(
        val fragment: EditContactFragment
) : (View?) -> Unit {


    override fun invoke(view: View?) {
        onSaveClick(view)
    }

    fun onSaveClick(view: View?) {
        // 用户名必填
        fragment.name = fragment.view!!.findViewById<EditText>(R.id.et_name_edit).text.toString() // 用户名
        // Only the upper bound is checked here, so an 11-character name is rejected. An empty name
        // passes this check and is caught by the blank check further down.
        if (fragment.name.length > 10) {
            fragment.view!!.findViewById<Button>(R.id.btn_save_edit).snack("用户名请控制在10个字符以内")
            return
        }

        // The address view is read only when no address is stored yet; otherwise, a blank region
        // is filled from getCity(). Both requests send getCity() directly as the city, not
        // fragment.region.
        if (fragment.address.isBlank()) {
            fragment.address = fragment.view!!.findViewById<TextView>(R.id.tv_address_edit).text.toString() // 地址
        } else if (fragment.region.isBlank()) {
            fragment.region = getCity()
        }

        // 联系电话必填
        fragment.phone = fragment.view!!.findViewById<EditText>(R.id.et_phone_edit).text.toString() // 手机号
        if (!ValidationUtils.isValidPhone(fragment.phone)) { // 手机号码不正确
            fragment.view!!.findViewById<Button>(R.id.btn_save_edit).snack("手机号码不正确")
            return
        }

        fragment.detail = fragment.view!!.findViewById<EditText>(R.id.et_address_detail_edit).text.toString() // 详细地址
        val defaultId = fragment.view!!.findViewById<RadioGroup>(R.id.rg_default_edit).checkedRadioButtonId // 默认联系人
        // When no button is selected, checkedRadioButtonId is -1 and falls into else, so the
        // contact is non-default unless the yes button is checked.
        fragment.defaultEnable = when (defaultId) {
            R.id.rb_default_yes -> 1 // 默认
            R.id.rb_default_no -> 0 // 非默认
            else -> 0
        }

        // 用户名，联系电话，地址，经纬度非空
        if (fragment.name.isBlank()
                || fragment.phone.isBlank()
                || fragment.address.isBlank()
                || fragment.latitude.isBlank()
                || fragment.longitude.isBlank()) {
            // Latitude and longitude are not read from any view in this method, so they must
            // already be set on the fragment before save is pressed.
            fragment.view!!.findViewById<Button>(R.id.btn_save_edit).snack(fragment.getString(R.string.field_loss))
            return
        }

        // A type other than "add" or "edit" matches no branch, so nothing is sent and no progress
        // dialog appears.
        when (fragment.type) {
            "add" -> {
                fragment.dialog.showSweet("添加中……")
                // Passing this lets the reply handler reach the fragment's dialog and back stack
                // through parent.fragment.
                fragment.addSubscription(
                        SoundModel
                                .addContact(
                                        ContactAdd(
                                                getToken(), fragment.name, fragment.phone,
                                                fragment.address, getCity(), fragment.detail,
                                                fragment.latitude, fragment.longitude,
                                                fragment.defaultEnable,
                                                LarClientUser(getCustomerId())
                                        )
                                )
                                .subscribe(AddContactResponseHandler<Response>(this), EditContactErrorHandler(this))
                )
            }

            "edit" -> {
                fragment.dialog.showSweet("编辑中……")
                fragment.addSubscription(
                        SoundModel
                                .updateContact(
                                        ContactUpdate(
                                                getToken(), fragment.contact?.id.toString(),
                                                fragment.name, fragment.phone, fragment.address,
                                                getCity(), fragment.detail, fragment.latitude, fragment.longitude,
                                                fragment.defaultEnable,
                                                LarClientUser(getCustomerId())
                                        )
                                )
                                .subscribe(EditContactResponseHandler(this), EditContactErrorHandler(this))
                )
            }
        }
    }

}
