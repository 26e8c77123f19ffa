/*
 * Registration screen built from fragment_register. initViewCreated connects the send-code, clause
 * and submit buttons to click handlers, and each handler receives this fragment.
 */
package com.galtano.okay.fragment

import com.galtano.okay.R
import com.galtano.okay.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_register.*
import org.jetbrains.anko.onClick

class RegisterFragment : BaseFragment() {

    override val fragLayoutId: Int
        get() = R.layout.fragment_register


    /**
     * These lateinit fields throw if read before they are assigned.
     */
    lateinit var _phone: String
    lateinit var _code: String
    lateinit var _password: String
    lateinit var _recommendation: String
    override var _title: String = "注册"


    override fun initViewCreated() {
        btn_send_code_register.onClick(SendCodeClick(this))
        tv_clause.onClick(ClauseClick(this))
        btn_register_submit.onClick(SubmitClick(this))

    }
}
