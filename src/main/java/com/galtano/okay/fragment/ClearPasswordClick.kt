/*
 * Click handler for the login screen that empties the password field; the clicked view it receives
 * is ignored and may be null.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.EditText
import com.galtano.okay.R

class ClearPasswordClick(
        private val fragment : LoginFragment
) : (View?) -> Unit{
    override fun invoke(view: View?) {
        clearPassword(view)
    }

    private fun clearPassword(view: View?) {
        fragment.requireView().findViewById<EditText>(R.id.et_password_login).setText("")
    }
}
