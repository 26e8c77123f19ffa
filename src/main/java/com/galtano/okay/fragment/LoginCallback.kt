/*
 * Handles a login response for a reset-password host. Code 200 stores the login data under the
 * "login" key with Hawk and finishes the owning activity. Other codes show the message on the
 * reset-password button.
 */
package com.galtano.okay.fragment

import android.widget.Button
import com.galtano.okay.R
import com.galtano.okay.data.dto.LoginData
import com.galtano.okay.data.dto.ResponseResult
import com.galtano.okay.util.snack
import rx.functions.Action1

class LoginCallback<T>(private val host: ResetPasswordHost) : Action1<Any?> {

    override fun call(result: Any?) {
        handleLoginResult(result as ResponseResult<LoginData>)
    }

    fun handleLoginResult(result: ResponseResult<LoginData>) {
        when (result.code) {
            200 -> {
                com.orhanobut.hawk.Hawk.put("login", result.data)
                host.owner.activity.finish()
            }
            else -> host.owner.view.findViewById<Button>(R.id.btn_reset_password).snack(result.message)
        }
    }
}
