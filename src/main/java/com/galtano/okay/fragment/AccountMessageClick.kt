/*
 * Click handler that starts MessageActivity for a result from the AccountFragment under
 * Constant.REQ_RET_HOME, with no extras, and ignores the clicked view.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.MessageActivity
import com.galtano.okay.data.misc.Constant
import org.jetbrains.anko.support.v4.startActivityForResult

class AccountMessageClick(private val fragment: AccountFragment) : (View?) -> Unit {
    override fun invoke(it: View?) = openMessages(it)

    fun openMessages(it: View?) = fragment.startActivityForResult<MessageActivity>(
            Constant.REQ_RET_HOME)
}
