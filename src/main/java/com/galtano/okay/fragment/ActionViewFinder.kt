/*
 * Supplies the ActionView with id abv by looking it up in the MainFragment's host activity on
 * every call, so the fragment must be attached when invoked.
 */
package com.galtano.okay.fragment

import com.galtano.okay.R
import com.galtano.okay.toolkit.ActionView

class ActionViewFinder(
        private val fragment : MainFragment
) : () -> ActionView {
    override fun invoke(): ActionView {
        return findActionView()
    }

    private fun findActionView(): ActionView {
        return fragment.activity!!.findViewById<ActionView>(R.id.abv)
    }
}
