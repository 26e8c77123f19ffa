/*
 * A click handler that shows a DateDialog with argument type 2 under the tag "delivery" in the
 * activity's support fragment manager. It sets the delivery fragment and Constant.REQ_DATE_CODE as
 * the dialog's target, so the dialog can reach that fragment.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.dialog.DateDialog
import org.jetbrains.anko.support.v4.withArguments

class OpenDateDialogAction(private val fragment: DeliveryFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        showDateDialog(view)
    }

    private fun showDateDialog(view: View?) {
        DateDialog().withArguments("type" to 2).apply {
            setTargetFragment(fragment, Constant.REQ_DATE_CODE)
        }.show(fragment.activity.supportFragmentManager, "delivery")
    }
}
