/*
 * Click handler for the login screen that empties the phone-number field, ignoring the clicked
 * view, which may be null.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.EditText
import com.galtano.okay.R

class ClearPhoneClick(
        val fragment : LoginFragment
) : (View?) -> Unit{
    override fun invoke(view: View?) {
        clearPhone(view)
    }

    private fun clearPhone(view: View?) {
        fragment.requireView().findViewById<EditText>(R.id.et_phone_login).setText("")
    }
}
