/*
 * Click handler that stores the typed phone in the fragment's _phone and requests a code for it
 * through SoundModel.getCode. The phone is sent as typed, even when empty. The answer's message
 * shows whatever its code, and errors are only printed.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.snack
import kotlinx.android.synthetic.main.fragment_register.*

/**
 * Asks the server to send the code to the phone typed in; its answer shows on the button.
 */
class SendCodeClick(private val fragment: RegisterFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        fragment._phone = fragment.et_phone_register.text.toString()
        fragment.addSubscription(SoundModel.getCode(fragment._phone)
                .subscribe({ fragment.btn_send_code_register.snack(it.message) }, ::println))
    }
}
