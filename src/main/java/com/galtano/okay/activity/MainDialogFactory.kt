/*
 * Each call builds a new NORMAL_TYPE AlertDialog for MainActivity's lazy dialog.
 */
package com.galtano.okay.activity

import com.galtano.okay.toolkit.AlertDialog

class MainDialogFactory(private val activity: MainActivity) : () -> AlertDialog {

  override fun invoke(): AlertDialog = AlertDialog(activity, AlertDialog.NORMAL_TYPE)

}
