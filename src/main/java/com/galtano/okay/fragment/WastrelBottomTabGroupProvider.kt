/*
 * Finds the activity's bottom_bar_wastrel tab bar for WastrelFragment on every call, without
 * caching, so the fragment must be attached.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.R
import com.galtano.okay.toolkit.BottomTabGroup

class WastrelBottomTabGroupProvider(private val fragment: WastrelFragment)
    : Function0<BottomTabGroup> {

    /**
     * Searches the whole activity layout; the cast throws unless a BottomTabGroup.
     */
    override fun invoke() = fragment.activity.findViewById<View>(R.id.bottom_bar_wastrel) as BottomTabGroup
}
