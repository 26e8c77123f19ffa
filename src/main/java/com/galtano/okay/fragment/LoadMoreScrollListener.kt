/*
 * Asks the order fragment for more data whenever scrolling brings its final list item into view.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.RecyclerView

/**
 * 加载更多的滚动监听回调
 */
class LoadMoreScrollListener internal constructor(private val fragment: DelegateOrderFragment) : RecyclerView.OnScrollListener() {
    /**
     * Checked on every scroll event: with 20 items and index 19 visible, 20 equals 19 + 1, so
     * fetchList is called.
     */
    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) =
            if (fragment.list.size == fragment.layoutManager.findLastVisibleItemPosition() + 1) {
                fragment.fetchList()
            } else Unit
}
