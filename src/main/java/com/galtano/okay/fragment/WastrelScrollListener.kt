/*
 * Syncs the left list to the right one while scrolling. The fragment's totalCount holds the right
 * list's last first-visible position. That same index is used in recList and in the left layout
 * manager, so position n on the right selects and scrolls to entry n on the left.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.RecyclerView

class WastrelScrollListener(private val fragment: WastrelFragment)
    : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        // Acts only when findFirstVisibleItemPosition() changes and isn't -1; then just that recList index stays checked.
        if (fragment.totalCount != fragment.rightLayoutManager.findFirstVisibleItemPosition()) {
            fragment.totalCount = fragment.rightLayoutManager.findFirstVisibleItemPosition()
            if (fragment.totalCount != -1) {
                // map is used only to clear every flag.
                fragment.recList.map { it.checked = false }
                fragment.recList[fragment.totalCount].checked = true
                fragment.leftAdapter?.notifyDataSetChanged()
                fragment.leftLayoutManager.scrollToPosition(fragment.totalCount)
            }
        }
    }
}
