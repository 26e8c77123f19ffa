/*
 * Scroll listener that asks the DoubleActivity to fetch more items when the list's end comes into
 * view.
 */
package com.galtano.okay.activity

import android.support.v7.widget.RecyclerView

class DoubleScrollListener(val activity: DoubleActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(view: RecyclerView?, dx: Int, dy: Int) {
        // Positions are zero-based, so with 20 items the last one visible (position 19) gives 19 +
        // 1 == 20.
        if (activity.getList().size == activity.peekLayoutManager().findLastVisibleItemPosition() +1){
            activity.triggerFetch()
        }
    }
}
