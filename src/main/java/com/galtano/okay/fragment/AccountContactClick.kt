/*
 * Click handler that opens ContactActivity from the given AccountFragment, passing the extra
 * "type" set to "browse".
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.activity.ContactActivity
import org.jetbrains.anko.support.v4.startActivity

class AccountContactClick(private val fragment: AccountFragment) : (View?) -> Unit {
    override fun invoke(it: View?) = openContact(it)
    fun openContact(view: View?) = fragment.startActivity<ContactActivity>(
            "type" to "browse")
}
