/*
 * Opens a DateDialog over a DelegateFragment on click, built with type 2 and category 1 arguments
 * and tagged "delegate".
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.dialog.DateDialog
import org.jetbrains.anko.support.v4.withArguments

internal class DateDialogClickListener(private val fragment: DelegateFragment) : (View?) -> Unit {
    override fun invoke(view: View?) = onClick(view)

    fun onClick(view: View?) {
        val dialog = DateDialog().withArguments("type" to 2, "category" to 1)
        dialog.setTargetFragment(fragment, Constant.REQ_DATE_CODE)
        // The target fragment and REQ_DATE_CODE let the dialog hand its result back to the
        // fragment; activity!! throws if the fragment is detached.
        dialog.show(fragment.activity!!.supportFragmentManager, "delegate")
        dialog.setTitle("预约收货时间")
    }
}
