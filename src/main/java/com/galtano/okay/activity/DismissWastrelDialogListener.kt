/*
 * Cancel button of the recycling order's phone dialog. It closes activity.phoneDialog rather than
 * the dialog passed in.
 */
package com.galtano.okay.activity

import com.galtano.okay.toolkit.AlertDialog

class DismissWastrelDialogListener(private val activity: WastrelDetailActivity) : AlertDialog.AlertDialogListener {
    override fun onClick(dialog: AlertDialog) {
        activity.phoneDialog.dismiss()
    }

}
