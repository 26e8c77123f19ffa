package com.galtano.okay.activity

import android.content.Intent
import android.net.Uri
import com.galtano.okay.toolkit.AlertDialog

/** open the given url */
class OpenUrlDialogListener(private val activity: MainActivity, private val url: String) : AlertDialog.AlertDialogListener {

  override fun onClick(dialog: AlertDialog) {
    /* open url with an external app */
    val uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    activity.startActivity(intent)
  }

}
