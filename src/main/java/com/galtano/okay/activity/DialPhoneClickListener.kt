/*
 * On a dialog click, opens the dialer with the salesman phone shown on the wastrel detail screen,
 * then dismisses the activity's phone dialog.
 */
package com.galtano.okay.activity

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.toolkit.AlertDialog

class DialPhoneClickListener(private val activity: WastrelDetailActivity) : AlertDialog.AlertDialogListener {
    override fun onClick(dialog: AlertDialog) {
        // If the phone text is blank, this returns early, and the dialog stays open.
        if (activity.findViewById<TextView>(R.id.tv_salesman_phone_wastrel_detail).text.isNullOrBlank())
            return
        // Trimming removes surrounding whitespace before the text is put into the tel: URI.
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.findViewById<TextView>(R.id.tv_salesman_phone_wastrel_detail).text.trim())))
        activity.phoneDialog.dismiss()
    }
}
