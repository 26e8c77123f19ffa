/*
 * Asks the buy list activity for more data when scrolling shows the last loaded row.
 */
package com.galtano.okay.activity

import android.support.v7.widget.RecyclerView

class BuyListScrollListener(private val activity: BuyListActivity): RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        // Positions are zero-based, so 10 items with last visible index 9 satisfies the check.
        if (activity.list.size == activity.layoutManager.findLastVisibleItemPosition() + 1) {
            activity.fetchList()
        }
    }

}
