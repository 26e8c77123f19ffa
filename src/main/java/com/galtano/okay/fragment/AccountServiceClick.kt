/*
 * Wraps a click as a (View?) -> Unit function for Anko's onClick. It reaches the fragment's
 * activity only when the click happens, not when the listener is built.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.WebActivity
import com.galtano.okay.data.misc.Constant
import org.jetbrains.anko.startActivityForResult

/**
 * Click handler that opens WebActivity with extra "type" set to 3.
 */
class AccountServiceClick(private val accountFragment: AccountFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        this.openWebActivity(view)
    }

    fun openWebActivity(view: View?) {
        // The result goes to the host activity under Constant.REQ_RET_HOME, not to the fragment;
        // the view is ignored.
        this.accountFragment.activity.startActivityForResult<WebActivity>(
                Constant.REQ_RET_HOME,
                "type" to 3
        )
    }
}
