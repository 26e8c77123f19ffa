package com.galtano.okay.activity

import android.view.View
import com.galtano.okay.util.showSuccess

/**
 * Shows the dialog of the delivery detail screen when clicked.
 */
class ShowCancelDialogAction(private val activity: DeliveryDetailActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        activity.getDialogOf().showSuccess("")
    }

    fun showCancelDialog(view: View?) = invoke(view)
}
