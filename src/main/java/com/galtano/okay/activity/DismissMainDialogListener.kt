/*
 * Dialog listener that dismisses the dialog returned by getDialogOf for its MainActivity, not the
 * dialog passed to onClick.
 */
package com.galtano.okay.activity

import com.galtano.okay.toolkit.AlertDialog

/** dismiss dialog in MainActivity */
class DismissMainDialogListener(private val activity: MainActivity) : AlertDialog.AlertDialogListener {

  override fun onClick(dialog: AlertDialog) = getDialogOf(activity).dismiss()
}
