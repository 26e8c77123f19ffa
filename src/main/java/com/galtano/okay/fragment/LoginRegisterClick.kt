/*
 * Click handler on the login screen that passes login_container and a new RegisterFragment to
 * justReplace.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.R
import com.galtano.okay.util.justReplace

class LoginRegisterClick(
        val fragment : LoginFragment
) : (View?) -> Unit{
    override fun invoke(view: View?) {
        onRegisterClick(view)
    }

    private fun onRegisterClick(view: View?) {
        fragment.justReplace(R.id.login_container,RegisterFragment())
    }
}
