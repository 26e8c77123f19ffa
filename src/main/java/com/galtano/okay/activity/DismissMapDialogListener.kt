/*
 * Cancel button of the map screen's phone dialog. It closes activity.phoneDialog rather than the
 * dialog passed in.
 */
package com.galtano.okay.activity

import com.galtano.okay.toolkit.AlertDialog

class DismissMapDialogListener(private val activity: MapActivity) : AlertDialog.AlertDialogListener {
    override fun onClick(alertDialog: AlertDialog) {
        activity.phoneDialog.dismiss()
    }
}
