/*
 * Supplies the home ActionView on demand: each invocation finds it by id in the owning fragment's
 * current activity.
 */
package com.galtano.okay.fragment

import com.galtano.okay.R
import com.galtano.okay.toolkit.ActionView

internal class AccountActionViewLookup(private val owner: AccountFragment) : () -> ActionView {
    override fun invoke(): ActionView {
        return findActionView()
    }

    fun findActionView(): ActionView {
        return owner.activity.findViewById(R.id.av_home) as ActionView
    }
}
