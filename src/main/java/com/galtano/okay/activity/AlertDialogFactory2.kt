package com.galtano.okay.activity

import com.galtano.okay.toolkit.AlertDialog

class AlertDialogFactory2(private val activity: MainActivity) : () -> AlertDialog {

  override fun invoke(): AlertDialog = AlertDialog(activity, 0)

}
