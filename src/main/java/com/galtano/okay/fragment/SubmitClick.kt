/*
 * Copies the four register fields into the fragment's _phone, _code, _password and
 * _recommendation, then posts them as a RegisterPost through SoundModel. Nothing is checked here,
 * so empty fields reach the server as they are. The subscription is added to the fragment, and
 * errors are only printed.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.R
import com.galtano.okay.data.dto.RegisterPost
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.justReplace
import com.galtano.okay.util.snack
import kotlinx.android.synthetic.main.fragment_register.*

/**
 * Registers with the phone, code, password and recommendation typed in; once registered the login screen comes
 * back, else the server's message shows.
 */
class SubmitClick(private val fragment: RegisterFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        fragment.apply {
            _phone = et_phone_register.text.toString()
            _code = et_code_register.text.toString()
            _password = et_password_register.text.toString()
            _recommendation = et_recommendation_register.text.toString()
            addSubscription(SoundModel.register(RegisterPost(_phone, _code, _password, _recommendation)).subscribe({
                when (it.code) {
                    // Only code 200 swaps login_container to a new LoginFragment; any other code
                    // shows the server's message and keeps the form.
                    200 -> justReplace(R.id.login_container, LoginFragment())
                    else -> btn_register_submit.snack(it.message)
                }
            }, ::println))
        }
    }
}
