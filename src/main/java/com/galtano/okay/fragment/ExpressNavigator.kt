package com.galtano.okay.fragment

import android.view.View
import com.b.a.j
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
        // Checked on every click, using the same "login" key LoginResultHandler passes to j.a.
        if (j.d("login"))
            fragment.activity!!.startActivity<ExpressActivity>()
        else
            fragment.activity!!.startActivity<LoginActivity>()
    }

}
