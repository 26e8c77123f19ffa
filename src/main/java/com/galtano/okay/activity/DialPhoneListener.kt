/*
 * Dialog button handler. It reads the salesman phone shown on the detail screen and, only when
 * that is non-blank, opens the dialer prefilled with the trimmed number and dismisses the
 * activity's dialog.
 */
package com.galtano.okay.activity

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.toolkit.AlertDialog

class DialPhoneListener(private val activity: DelegateDetailActivity) : AlertDialog.AlertDialogListener {
    override fun onClick(dialog: AlertDialog) {
        val phone = activity.findViewById<TextView>(R.id.tv_salesman_phone_delegate_detail).text
        if (phone != null && phone.isNotBlank()) {
            val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${activity.findViewById<TextView>(R.id.tv_salesman_phone_delegate_detail).text.trim()}"))
            activity.startActivity(dial)
            activity.dialog.dismiss()
        }
    }
}
