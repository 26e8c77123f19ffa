/*
 * Confirm button of the express order's phone dialog: it dials the number shown on screen, then
 * closes the dialog.
 */
package com.galtano.okay.activity

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.toolkit.AlertDialog

/** open phone dialer with salesman phone */
class ExpressDialPhoneListener(private val activity: ExpressDetailActivity) : AlertDialog.AlertDialogListener {

  override fun onClick(dialog: AlertDialog) {
    val phone = activity.findViewById<TextView>(R.id.tv_salesman_phone_express_detail).text

    // When no number is shown it returns early and the dialog stays open.
    if (phone.isNullOrBlank()) {
      return
    }

    // ACTION_DIAL only opens the dialer and needs no call permission; trim strips the spaces
    // around the shown text.
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${activity.findViewById<TextView>(R.id.tv_salesman_phone_express_detail).text.trim()}"))
    activity.startActivity(intent)
    /* dismiss the dialog */
    ExpressDetailActivity.peekDialog(activity).dismiss()
  }

}
