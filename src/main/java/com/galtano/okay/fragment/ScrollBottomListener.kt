/*
 * Calls MainFragment.fetchList each time the MyScrollView it is registered on reports reaching its
 * bottom.
 */
package com.galtano.okay.fragment

import com.galtano.okay.toolkit.MyScrollView

class ScrollBottomListener(
        private val fragment : MainFragment
) : MyScrollView.OnBottomReachedListener{
    override fun onBottomReached() {
        fragment.fetchList()
    }
}
