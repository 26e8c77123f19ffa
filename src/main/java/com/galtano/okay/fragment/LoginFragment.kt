/*
 * Wires the login screen's controls. The forget link passes login_container and a new
 * ForgetFragment to justReplace. The register link, the two clear icons and the login button each
 * build a fresh handler from this fragment on every tap and invoke it with the clicked view.
 */
package com.galtano.okay.fragment

import android.support.v7.app.AppCompatActivity
import com.galtano.okay.R
import com.galtano.okay.base.BaseFragment
import com.galtano.okay.util.justReplace
import kotlinx.android.synthetic.main.fragment_login.*
import org.jetbrains.anko.onClick

class LoginFragment : BaseFragment() {
    override var _title: String = "登录"
    override val fragLayoutId: Int
        get() = R.layout.fragment_login

    override fun initViewCreated() {
        tv_forget_login.onClick {
            justReplace(R.id.login_container, ForgetFragment())
        }
        tv_register_login.onClick {
            // The handler object is created per click and then called directly with the view.
            LoginRegisterClick(this)(it)
        }
        iv_clear_phone_login.onClick {
            ClearPhoneClick(this)(it)
        }
        iv_clear_password_login.onClick {
            ClearPasswordClick(this)(it)
        }
        // Until a login succeeds (LoginResultHandler sets RESULT_OK), leaving the screen answers
        // RESULT_CANCELED; throws if detached.
        activity!!.setResult(AppCompatActivity.RESULT_CANCELED)
        btn_login.onClick {
            LoginClick(this)(it)
        }
    }

}
