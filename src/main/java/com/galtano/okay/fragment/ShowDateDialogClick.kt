/*
 * Shows a DateDialog when clicked, with the confirmation fragment as its target so the chosen date
 * can come back to it.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.dialog.DateDialog
import org.jetbrains.anko.support.v4.withArguments

/**
 * Shows the date dialog, reporting its result to the fragment.
 */
class ShowDateDialogClick(private val fragment: EnsureFragment) : (View)->Unit {

    override fun invoke(view: View) = openDateDialog(view)

    private fun openDateDialog(v: View) {
        val dialog = DateDialog().withArguments("type" to 2, "category" to 1)
        // The target and Constant.REQ_DATE_CODE let the dialog address its result to this
        // fragment.
        dialog.setTargetFragment(fragment, Constant.REQ_DATE_CODE)
        dialog.show(fragment.activity.supportFragmentManager, "ensure")
    }

}
