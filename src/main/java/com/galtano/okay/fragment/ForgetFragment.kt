package com.galtano.okay.fragment

import com.galtano.okay.R
import com.galtano.okay.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_forget.*
import org.jetbrains.anko.onClick

class ForgetFragment : BaseFragment() {
    override var _title: String = "忘记密码"
    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var _phone: String
    lateinit var _code: String
    lateinit var _password: String
    override val fragLayoutId: Int
        get() = R.layout.fragment_forget

    override fun initViewCreated() {
        btn_send_code_forget.onClick {
        }

        btn_reset_password.onClick {
        }

    }

}
