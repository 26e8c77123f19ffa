/*
 * Dialog listener whose confirm click asks the AccountFragment's presenter, obtained through
 * getPresenter, to log out.
 */
package com.galtano.okay.fragment

import com.galtano.okay.toolkit.AlertDialog

class LogoutDialogListener(private val fragment: AccountFragment) : AlertDialog.AlertDialogListener {

    override fun onClick(d: AlertDialog) {
        onDialogConfirm(d)
    }

    fun onDialogConfirm(it: AlertDialog) {
        AccountFragment.getPresenter(fragment).logout()
    }

}
