package com.galtano.okay.activity

import com.galtano.okay.toolkit.AlertDialog

class DialogDismissListener(private val activity: MapActivity) : AlertDialog.AlertDialogListener {
    override fun onClick(alertDialog: AlertDialog) {
        activity.phoneDialog.dismiss()
    }
}
