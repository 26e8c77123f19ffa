/*
 * Supplies PlainActivity with activity_login, its login_container and LoginFragment as the
 * starting fragment, and adds no behaviour of its own.
 */
package com.galtano.okay.activity

import com.galtano.okay.R
import com.galtano.okay.base.PlainActivity
import com.galtano.okay.fragment.LoginFragment

/**
 * Hosts LoginFragment (and the register and reset screens it opens) in login_container; a login closes it with
 * RESULT_OK.
 */
class LoginActivity : PlainActivity() {
    override val rootLayoutId: Int = R.layout.activity_login

    override val fragmentId: Int = R.id.login_container

    override val fragmentClass: Class<*>? = LoginFragment::class.java
}
