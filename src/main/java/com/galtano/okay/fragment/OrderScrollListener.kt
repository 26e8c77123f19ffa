package com.galtano.okay.fragment

import android.support.v7.widget.RecyclerView

class OrderScrollListener(private val fragment: WastrelOrderFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        // Runs on every scroll event, so fetchList is called whenever the size equals findLastVisibleItemPosition() plus
        // one.
        if (fragment.resultList.size == fragment.layoutManager.findLastVisibleItemPosition() + 1) fragment.fetchList()
    }
}
