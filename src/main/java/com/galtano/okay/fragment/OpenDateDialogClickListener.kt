/*
 * Shows a date dialog when clicked, with the express fragment as its target so the picked date can
 * come back under REQ_DATE_CODE.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.dialog.DateDialog
import org.jetbrains.anko.support.v4.withArguments

/*打开选择日期*/
class OpenDateDialogClickListener(private val fragment: ExpressFragment) : (View?) -> Unit {
    override fun invoke(view: View?) {
        onOpenDateDialogClick(view)
    }

    fun onOpenDateDialogClick(view: View?) {
        with(fragment) {
            val dateDialog = DateDialog().withArguments("type" to 2)
            // The target fragment lets the dialog report to this fragment rather than to the
            // activity that hosts it.
            dateDialog.setTargetFragment(this, Constant.REQ_DATE_CODE)
            dateDialog.show(activity.supportFragmentManager, "express")
        }
    }

}
