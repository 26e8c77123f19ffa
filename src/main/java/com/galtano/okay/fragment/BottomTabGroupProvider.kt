/*
 * Finds the main bottom tab bar through the account fragment's activity on each call, and the cast
 * throws if that view is missing or is not a BottomTabGroup.
 */
package com.galtano.okay.fragment

import com.galtano.okay.R
import com.galtano.okay.toolkit.BottomTabGroup

class BottomTabGroupProvider(private val fragment: AccountFragment) : () -> BottomTabGroup {
    override fun invoke(): BottomTabGroup {
        return findBottomTabGroup()
    }

    fun findBottomTabGroup(): BottomTabGroup {
        return fragment.activity.findViewById(R.id.bottom_bar_main) as BottomTabGroup
    }
}
