/*
 * Acts as the confirm action of MapActivity's phone dialog. Non-blank text opens the dialer and
 * dismisses the dialog, and blank text does nothing.
 */
package com.galtano.okay.activity

import android.content.Intent
import android.net.Uri
import android.widget.TextView

import com.galtano.okay.toolkit.AlertDialog

class PhoneDialConfirmListener(
        private val activity: MapActivity,
        private val phoneText: TextView
) : AlertDialog.AlertDialogListener {
    override fun onClick(alertDialog: AlertDialog) {
        val phone = phoneText.text
        if (!phone.isNullOrBlank()) {
            // Dials only the trimmed text after the full-width colon; for example, "Tel：5551234 "
            // gives 5551234.
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneText.text.toString().substringAfter("：").trim())))
            activity.phoneDialog.dismiss()
        }
    }
}
