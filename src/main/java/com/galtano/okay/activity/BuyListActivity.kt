/*
 * Lists the customer's purchase records and loads them a page at a time as the user scrolls.
 * onCreate sets the title, attaches the adapter and a scroll listener, then fetches page 1. The
 * listener asks for the next page once the last row is visible and the list holds fewer rows than
 * totalCount. Each response appends to the list the adapter shares, and the loading flag stops
 * requests from overlapping.
 */
package com.galtano.okay.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.galtano.okay.R
import com.galtano.okay.adapter.BuyListAdapter
import com.galtano.okay.base.PlainActivity
import com.galtano.okay.data.dto.BuyListBean
import com.galtano.okay.data.dto.BuyListQuery
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCustomerId
import kotlinx.android.synthetic.main.activity_recycler.*
import java.util.ArrayList

class BuyListActivity : PlainActivity() {
    var totalCount = 1
    var page = 1
    lateinit var _type: String
    var loading = false
    val list: MutableList<BuyListBean.DataBean.ResultBean> by lazy {
        ArrayList<BuyListBean.DataBean.ResultBean>()
    }
    val adapter: BuyListAdapter by lazy {
        BuyListAdapter(this, list)
    }

    val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }
    override val rootLayoutId: Int
        get() = R.layout.activity_recycler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is written directly to the layout's title view.
        tv_title.text = "购物记录"
        rv_activity.adapter = adapter
        rv_activity.layoutManager = layoutManager
        rv_activity.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // load the next page once the last item is visible
                if (!loading && layoutManager.findLastVisibleItemPosition() == list.size - 1 && list.size < totalCount) {
                    page++
                    fetchList()
                }
            }
        })
        fetchList()
    }

    fun fetchList() {
        if (loading) return
        loading = true
        // On failure the page number is stepped back, so the next scroll to the end asks for the
        // same page again. Loading is cleared on both success and failure, so paging can continue.
        addSubscription(SoundModel
                .getBuyList(BuyListQuery(page, params = BuyListQuery.Params(getCustomerId())))
                .subscribe({ buyListBean ->
                    loading = false
                    // This is overwritten on every response, so the stop check uses the latest
                    // count the server reports.
                    totalCount = buyListBean.data.totalCount
                    list.addAll(buyListBean.data.result)
                    adapter.notifyDataSetChanged()
                }, { loading = false; page--; println(it) }))
    }
}
