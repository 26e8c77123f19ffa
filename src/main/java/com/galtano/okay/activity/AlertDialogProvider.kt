/*
 * Each invocation builds a fresh normal-type AlertDialog bound to the detail activity.
 */
package com.galtano.okay.activity

import com.galtano.okay.toolkit.AlertDialog

class AlertDialogProvider(private val activity: WastrelDetailActivity) : () -> AlertDialog {
    override fun invoke() = createDialog()

    fun createDialog() = AlertDialog(activity, AlertDialog.NORMAL_TYPE)

}
