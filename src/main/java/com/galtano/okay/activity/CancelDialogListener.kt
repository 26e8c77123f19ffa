package com.galtano.okay.activity

import com.galtano.okay.toolkit.AlertDialog

/**
 * Dismisses the dialog of the delivery detail screen.
 */
class CancelDialogListener(private val context: DeliveryDetailActivity) : AlertDialog.AlertDialogListener {
    override fun onClick(dialog: AlertDialog) {
        context.getDialogOf().dismiss()
    }
}
