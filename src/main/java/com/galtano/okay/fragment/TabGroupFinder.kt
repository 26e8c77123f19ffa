/*
 * Looks up the BottomTabGroup with id btg_main in the MainFragment's host activity on each call,
 * so the fragment must be attached.
 */
package com.galtano.okay.fragment

import com.galtano.okay.R
import com.galtano.okay.toolkit.BottomTabGroup

class TabGroupFinder(
        private val fragment : MainFragment
) : () -> BottomTabGroup {
    override fun invoke(): BottomTabGroup {
        return findTabGroup()
    }

    private fun findTabGroup(): BottomTabGroup {
        return fragment.activity!!.findViewById(R.id.btg_main)
    }
}
