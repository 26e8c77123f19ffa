/*
 * A tap on the salesman phone shows the order screen's dialog with an empty message; the view is
 * ignored.
 */
package com.galtano.okay.activity

import android.view.View

class DelegateSalesmanPhoneClick(private val activity: DelegateDetailActivity) : (View?) -> Unit {
    override fun invoke(item: View?) {
        onClick(item)
    }

    private fun onClick(view: View?) {
        activity.dialog.showMessage("")
    }
}
