/*
 * Dialog click handler on the delivery detail screen that opens the phone dialer with the salesman
 * number shown on screen, then dismisses the activity's dialog.
 */
package com.galtano.okay.activity

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.toolkit.AlertDialog

/**
 * Dials the salesman's phone number, if one is shown, and dismisses the dialog.
 */
class CallSalesmanDialogListener(private val context: DeliveryDetailActivity) : AlertDialog.AlertDialogListener {
    override fun onClick(dialog: AlertDialog) {
        // A blank phone view leaves nothing to dial, so the method returns before dismissing and
        // the dialog stays open.
        if ((context.findViewById(R.id.tv_salesman_phone_delivery_detail) as TextView).text.isNullOrBlank()) {
            return
        }
        // The trimmed text follows the tel: scheme, e.g. " 555 " becomes tel:555; ACTION_DIAL only
        // prefills the dialer.
        Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:" + (context.findViewById(R.id.tv_salesman_phone_delivery_detail) as TextView).text.trim())).apply {
            context.startActivity(this)
        }
        context.getDialogOf().dismiss()
    }
}
