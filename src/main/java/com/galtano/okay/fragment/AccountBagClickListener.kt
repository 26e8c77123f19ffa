/*
 * Opens BagRecordActivity when a view is clicked, with the account fragment as the caller that
 * receives the result.
 */
package com.galtano.okay.fragment

import android.view.View

import com.galtano.okay.activity.BagRecordActivity
import com.galtano.okay.data.misc.Constant

import org.jetbrains.anko.support.v4.startActivityForResult

internal class AccountBagClickListener(private val accountFragment: AccountFragment) : (View?) -> Unit {

    override fun invoke(view: View?) {
        onBagClick(view)
    }

    fun onBagClick(view: View?) {
        // The request code is Constant.REQ_RET_HOME, and the clicked view is ignored.
        accountFragment.startActivityForResult<BagRecordActivity>(Constant.REQ_RET_HOME)
    }
}
