package com.galtano.okay.fragment

import android.support.v7.widget.RecyclerView

class MessageScrollListener(private val messageFragment: MessageFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        // Checked on each scroll callback; e.g. 20 results and findLastVisibleItemPosition() of 19 triggers fetchList.
        if (messageFragment.results.size == messageFragment.layoutManager.findLastVisibleItemPosition() + 1) {
            messageFragment.fetchList()
        }
    }

}
