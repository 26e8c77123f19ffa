/*
 * Click handler for the main fragment's delivery entry: it opens the delivery screen for users
 * with a stored login and the login screen for everyone else.
 */
package com.galtano.okay.fragment

import android.view.View
import com.orhanobut.hawk.Hawk
import com.galtano.okay.activity.DeliveryActivity
import com.galtano.okay.activity.LoginActivity
import org.jetbrains.anko.startActivity

internal class MainFragmentDeliveryClickListener(private val fragment: MainFragment) : Function1<View?, Unit> {
    /**
     * Lets the listener be passed wherever a (View?) -> Unit lambda is expected; the clicked view
     * is ignored.
     */
    override fun invoke(view: View?) = onClick(view)

    fun onClick(view: View?) {
        // users without a stored "login" entry are sent to the login screen
        when (Hawk.contains("login")) {
            // Hawk.contains only checks that the key exists, not what it holds.
            true -> fragment.activity.startActivity<DeliveryActivity>()
            else -> fragment.activity.startActivity<LoginActivity>()
        }
    }
}
