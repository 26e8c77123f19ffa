/*
 * Factory function that builds a new NORMAL_TYPE AlertDialog for the ExpressDetailActivity on each
 * call.
 */
package com.galtano.okay.activity

import com.galtano.okay.toolkit.AlertDialog

class ExpressDetailDialogFactory(val activity: ExpressDetailActivity) : () -> AlertDialog {
    override fun invoke(): AlertDialog {
        return createAlertDialog()
    }

    private fun createAlertDialog(): AlertDialog {
        return AlertDialog(activity, AlertDialog.NORMAL_TYPE)
    }
}
