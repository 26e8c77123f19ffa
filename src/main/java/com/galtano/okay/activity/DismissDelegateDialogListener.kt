/*
 * Cancel button of the buy-for-me phone dialog. It closes the activity's dialog, which is the same
 * one it was set on.
 */
package com.galtano.okay.activity

import com.galtano.okay.toolkit.AlertDialog

class DismissDelegateDialogListener(private val activity: DelegateDetailActivity) : AlertDialog.AlertDialogListener {
    override fun onClick(dialog: AlertDialog) {
        activity.dialog.dismiss()
    }
}
