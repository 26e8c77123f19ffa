/*
 * Click handler for the account fragment that opens the buy list screen and expects a result back.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.BuyListActivity
import com.galtano.okay.data.misc.Constant
import org.jetbrains.anko.startActivityForResult

internal class AccountBuyListClickListener(private val fragment: AccountFragment) : Function1<View?, Unit> {
    override fun invoke(view: View?) = onClick(view)

    fun onClick(view: View?) {
        // The request goes through the hosting activity, so its onActivityResult receives the
        // reply under Constant.REQ_RET_HOME.
        fragment.activity.startActivityForResult<BuyListActivity>(Constant.REQ_RET_HOME)
    }
}
