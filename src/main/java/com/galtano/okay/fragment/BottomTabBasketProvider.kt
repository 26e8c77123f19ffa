/*
 * Finds the basket tab in the fragment's activity on each call, cast to BottomTab.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.R
import com.galtano.okay.toolkit.BottomTab

class BottomTabBasketProvider(
        private val fragment: WastrelFragment) : Function0<BottomTab> {

    override fun invoke() = fragment.activity.findViewById<View>(R.id.tab_basket) as BottomTab
}
