/*
 * Handles the login button by reading the phone number and password from the LoginFragment's
 * fields, adding a device UUID and sending them through SoundModel.login. The subscription is
 * registered with the fragment through addSubscription. A response goes to LoginResultHandler,
 * which receives this object so it can reach the fragment.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.galtano.okay.R
import com.galtano.okay.data.dto.LoginPost
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getUuid
import com.galtano.okay.util.snack
import com.galtano.okay.util2.ButtonHelper

class LoginClick(
        val fragment: LoginFragment
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        onLoginClick(view)
    }

    private fun onLoginClick(view: View?) {
        // The button is disabled first so repeated taps do not send duplicate requests while one
        // is pending; both the success and the error path enable it again.
        ButtonHelper.disable(fragment.requireView().findViewById<Button>(R.id.btn_login))
        val phone = fragment.requireView().findViewById<EditText>(R.id.et_phone_login).text.toString()
        val password = fragment.requireView().findViewById<EditText>(R.id.et_password_login).text.toString()
        val uuid = getUuid()
        // Results go to LoginResultHandler; an error is printed, shown, and the button is usable again
        fragment.addSubscription(
                SoundModel.login(LoginPost(phone,password,uuid))
                        .subscribe(LoginResultHandler(this), FunctionAction<Throwable> {
                            PrintlnFunction(it)
                            fragment.requireView().findViewById<Button>(R.id.btn_login).isEnabled = true
                            fragment.requireView().findViewById<Button>(R.id.btn_login).snack("登录失败")
                        })
        )
    }
}
