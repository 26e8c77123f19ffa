/*
 * When the dialog reports a click, opens the given URL through an ACTION_VIEW intent started from
 * the account fragment.
 */
package com.galtano.okay.fragment

import android.content.Intent
import android.net.Uri
import com.galtano.okay.toolkit.AlertDialog

internal class AccountUrlClickListener(private val fragment: AccountFragment, private val url: String) : AlertDialog.AlertDialogListener {
    override fun onClick(dialog: AlertDialog) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

}
