/*
 * Builds a new NORMAL_TYPE AlertDialog bound to the given DeliveryDetailActivity each time the
 * factory is invoked.
 */
package com.galtano.okay.activity

import com.galtano.okay.toolkit.AlertDialog

class AlertDialogFactory(private val activity: DeliveryDetailActivity) : () -> AlertDialog {
    override fun invoke(): AlertDialog {
        return createDialog()
    }

    private fun createDialog(): AlertDialog {
        return AlertDialog(activity, AlertDialog.NORMAL_TYPE)
    }
}
