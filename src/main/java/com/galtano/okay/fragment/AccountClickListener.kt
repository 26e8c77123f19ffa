/*
 * Click handler that ignores the clicked view and asks its AccountFragment to open the account.
 */
package com.galtano.okay.fragment

import android.view.View

internal class AccountClickListener(private val accountFragment: AccountFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        handleAccountClick(view)
    }

    fun handleAccountClick(view: View?) {
        accountFragment.openAccount()
    }
}
