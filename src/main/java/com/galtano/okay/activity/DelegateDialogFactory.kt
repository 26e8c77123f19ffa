/*
 * Creates a fresh normal-type AlertDialog tied to the DelegateDetailActivity on every invocation.
 */
package com.galtano.okay.activity

import com.galtano.okay.toolkit.AlertDialog

internal class DelegateDialogFactory(val activity : DelegateDetailActivity) : () -> AlertDialog{
    override fun invoke(): AlertDialog {
        return createDialog()
    }

    fun createDialog() : AlertDialog{
        return AlertDialog(activity, AlertDialog.NORMAL_TYPE)
    }
}
