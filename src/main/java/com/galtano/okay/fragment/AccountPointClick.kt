/*
 * Click handler that starts PointActivity for a result from the AccountFragment under
 * Constant.REQ_RET_HOME, with no extras, and ignores the clicked view.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.PointActivity
import com.galtano.okay.data.misc.Constant
import org.jetbrains.anko.support.v4.startActivityForResult

class AccountPointClick(private val fragment: AccountFragment) : (View?) -> Unit {
    override fun invoke(it: View?) = openPoints(it)

    fun openPoints(it: View?) = fragment.startActivityForResult<PointActivity>(
            Constant.REQ_RET_HOME)
}
