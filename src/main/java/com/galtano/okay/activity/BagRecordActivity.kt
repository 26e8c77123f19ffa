/*
 * Shows the customer's recycling-bag records in a list that grows one page at a time. onCreate
 * attaches the adapter and a scroll listener, then requests the first page. Later pages are
 * requested when the user scrolls to the last row. Every response appends to one list that the
 * adapter also reads, and the loading flag allows only one request at a time.
 */
package com.galtano.okay.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.galtano.okay.R
import com.galtano.okay.adapter.BagAdapter
import com.galtano.okay.base.PlainActivity
import com.galtano.okay.data.dto.BagBean
import com.galtano.okay.data.dto.BagQuery
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCustomerId
import kotlinx.android.synthetic.main.activity_recycler.*
import java.util.ArrayList

class BagRecordActivity : PlainActivity() {
    /**
     * Starts at 1 so the size check allows paging until the first response replaces it with the
     * server's count.
     */
    var totalCount = 1
    var page = 1
    var loading = false
    override var _title: String = "我的回收袋"
    override val rootLayoutId: Int
        get() = R.layout.activity_recycler
    /**
     * The adapter holds this same list, so rows added here appear after notifyDataSetChanged.
     */
    val list: MutableList<BagBean.DataBean.ResultBean> by lazy {
        ArrayList<BagBean.DataBean.ResultBean>()
    }
    val adapter: BagAdapter by lazy {
        BagAdapter(list)
    }
    val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rv_activity.adapter = adapter
        rv_activity.layoutManager = layoutManager
        rv_activity.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // load the next page once the last item is visible
                if (!loading && layoutManager.findLastVisibleItemPosition() == list.size - 1 && list.size < totalCount) {
                    // With 10 rows loaded and totalCount 25, reaching index 9 moves page from 1 to
                    // 2.
                    page++
                    fetchList()
                }
            }
        })
        fetchList()
    }

    fun fetchList() {
        // Scroll callbacks arrive many times during one gesture, and this guard drops them while a
        // request is pending.
        if (loading) return
        loading = true
        addSubscription(SoundModel
                .getBag(BagQuery(page, params = BagQuery.Params(getCustomerId())))
                .subscribe({ bagBean ->
                    loading = false
                    totalCount = bagBean.data.totalCount
                    list.addAll(bagBean.data.result)
                    adapter.notifyDataSetChanged()
                }, { loading = false; page--; println(it) }))
    }
}
