/*
 * Click handler that puts a newly built PersonalFragment into the R.id.fragment_main container
 * through replaceAndStack, called on the AccountFragment.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.R
import com.galtano.okay.util.replaceAndStack

class AccountPersonalClick(private val fragment: AccountFragment) : (View?) -> Unit {
    override fun invoke(it: View?) = openPersonal(it)

    fun openPersonal(view: View?) =
            fragment.replaceAndStack(R.id.fragment_main, PersonalFragment())
}
