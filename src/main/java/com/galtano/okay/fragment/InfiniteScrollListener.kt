/*
 * Loads more delivery orders once scrolling reaches the end of the list.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.RecyclerView

class InfiniteScrollListener(
        private val fragment: DeliveryOrderFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        val lastIndex = fragment.layoutManager.findLastVisibleItemPosition()
        // For example, 20 items with a last visible index of 19 gives 20 == 20, so fetchList runs.
        if (fragment.list.size != lastIndex + 1) {
            return
        }
        fragment.fetchList()
    }

}
