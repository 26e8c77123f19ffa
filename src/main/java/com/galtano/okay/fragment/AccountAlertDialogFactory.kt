/*
 * Supplies, on each call, a new normal-type AlertDialog built on the account fragment's activity.
 */
package com.galtano.okay.fragment

import com.galtano.okay.toolkit.AlertDialog

/**
 * Creates the account screen's alert dialog.
 */
class AccountAlertDialogFactory(private val fragment: AccountFragment) : () -> AlertDialog {

    override fun invoke() = createDialog()

    private fun createDialog() = AlertDialog(fragment.activity, AlertDialog.NORMAL_TYPE)

}
