/*
 * Lets the user reset a password. One button requests a verification code for the typed phone
 * number and shows the server's message in a snackbar. The other sends the code, phone and new
 * password in a ResetPost and passes the response to LoginCallback built with a ResetPasswordHost.
 * Errors from either request are only printed.
 */
package com.galtano.okay.fragment

import com.galtano.okay.R
import com.galtano.okay.base.BaseFragment
import com.galtano.okay.data.dto.ResetBean
import com.galtano.okay.data.dto.ResetPost
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.snack
import kotlinx.android.synthetic.main.fragment_forget.*
import org.jetbrains.anko.onClick

class ForgetFragment : BaseFragment() {
    override var _title: String = "忘记密码"
    /**
     * These are assigned only inside the click handlers, so reading one before its first click
     * throws.
     */
    lateinit var _phone: String
    lateinit var _code: String
    lateinit var _password: String
    override val fragLayoutId: Int
        get() = R.layout.fragment_forget

    override fun initViewCreated() {
        btn_send_code_forget.onClick {
            _phone = et_phone_forget.text.toString()
            addSubscription(SoundModel.getCode(_phone).subscribe({ btn_send_code_forget.snack(it.message) }, ::println))
        }

        btn_reset_password.onClick {
            // Read again here so the reset uses the current field text even if the send-code
            // button was never pressed.
            _phone = et_phone_forget.text.toString()
            _code = et_code_forget.text.toString()
            _password = et_password_forget.text.toString()
            addSubscription(SoundModel.reset(ResetPost(_code, _phone, _password))
                    .subscribe(LoginCallback<ResetBean>(ResetPasswordHost(this)), ::println))
        }

    }

}
