package com.galtano.okay.fragment

import android.app.Activity
import android.widget.Button
import com.orhanobut.hawk.Hawk
import com.galtano.okay.R
import com.galtano.okay.data.dto.LoginData
import com.galtano.okay.data.dto.ResponseResult
import com.galtano.okay.util.snack
import rx.functions.Action1

class LoginResultHandler(
        private val owner: LoginClick
) : Action1<ResponseResult<LoginData>> {

    override fun call(result: ResponseResult<LoginData>) {
        handleResult(result)
    }

    private fun handleResult(result: ResponseResult<LoginData>) {
        // Only code 200 counts as success; any other code shows result.message in a snackbar on
        // the login button.
        when (result.code) {
            // Stores the login data and closes the screen with RESULT_OK
            200 -> {
                Hawk.put("login",result.data)
                // activity!! throws if the fragment is detached when the result arrives.
                owner.fragment.activity!!.setResult(Activity.RESULT_OK)
                owner.fragment.activity!!.finish()
            }
            else -> owner.fragment.requireView().findViewById<Button>(R.id.btn_login).snack(result.message)
        }
        // LoginClick disabled the button for the request; it is usable again once the answer is in.
        owner.fragment.requireView().findViewById<Button>(R.id.btn_login).isEnabled = true
    }
}
