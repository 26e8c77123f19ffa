package com.galtano.okay.fragment

import android.support.v7.widget.RecyclerView

/**
 * Checked on each scroll callback; e.g. 20 goods and findLastVisibleItemPosition() of 19 triggers fetchList.
 */
class MallScrollListener(private val mallFragment: MallFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        if (mallFragment.goodsList.size == mallFragment.layoutManager.findLastVisibleItemPosition() + 1) {
            mallFragment.fetchList()
        }
    }

}
