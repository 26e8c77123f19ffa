/*
 * Click handler on the main screen that opens ExpressActivity when login data is stored and
 * LoginActivity otherwise.
 */
package com.galtano.okay.fragment

import android.view.View
import com.orhanobut.hawk.Hawk
import com.galtano.okay.activity.ExpressActivity
import com.galtano.okay.activity.LoginActivity
import org.jetbrains.anko.startActivity

class ExpressNavigator(
        private val fragment : MainFragment
) : (View?) -> Unit{

    override fun invoke(view: View?) {
        onExpressClick(view)
    }

    // Opens the login screen first when no login data is stored
    private fun onExpressClick(view: View?) {
        // Only the presence of the "login" key is checked, not its content; LoginResultHandler
        // writes that key after a successful login.
        if (Hawk.contains("login"))
            fragment.activity!!.startActivity<ExpressActivity>()
        else
            fragment.activity!!.startActivity<LoginActivity>()
    }

}
