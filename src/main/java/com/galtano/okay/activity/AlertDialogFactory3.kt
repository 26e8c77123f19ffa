package com.galtano.okay.activity

import com.galtano.okay.toolkit.AlertDialog

class AlertDialogFactory3(private val activity: MapActivity) : () -> AlertDialog {
    override fun invoke(): AlertDialog {
        return AlertDialog(activity, 0)
    }

}
