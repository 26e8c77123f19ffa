/*
 * Dialog listener that dismisses the dialog returned by ExpressDetailActivity.peekDialog for its
 * activity, not the dialog passed to onClick.
 */
package com.galtano.okay.activity

import com.galtano.okay.toolkit.AlertDialog

/** dismiss the dialog in ExpressDetailActivity */
class DismissExpressDialogListener(private val activity: ExpressDetailActivity) : AlertDialog.AlertDialogListener {

  override fun onClick(dialog: AlertDialog) = ExpressDetailActivity.peekDialog(activity).dismiss()

}
