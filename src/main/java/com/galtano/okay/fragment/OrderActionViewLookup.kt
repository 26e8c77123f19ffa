/*
 * Supplier that looks up the title view in the OrderFragment's activity on each call; the cast
 * throws if that view is missing or not an ActionView.
 */
package com.galtano.okay.fragment

import com.galtano.okay.R
import com.galtano.okay.toolkit.ActionView

internal class OrderActionViewLookup(private val orderFragment: OrderFragment) : () -> ActionView {
    override fun invoke(): ActionView {
        return getActionView()
    }

    fun getActionView(): ActionView {
        return orderFragment.activity.findViewById(R.id.title) as ActionView
    }
}
