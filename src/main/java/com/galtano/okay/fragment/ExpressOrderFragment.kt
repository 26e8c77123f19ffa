/*
 * Shows the customer's express orders as a paged list, requested with the stored customer id and
 * token. fetchList asks for page _num, appends the results to _list, refreshes _adapter and
 * advances _num. initViewCreated and the scroll listener call it, and onResume first resets to
 * page 1 with an empty list. isLoading stops a second request from starting while one is pending.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.galtano.okay.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.galtano.okay.R
import com.galtano.okay.adapter.ExpressOrderAdapter
import com.galtano.okay.base.TableFragment
import com.galtano.okay.data.dto.ExpressOrderBean
import com.galtano.okay.data.dto.OrderPost
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken

class ExpressOrderFragment : TableFragment() {
    override var _title: String = "我的订单"
    val _list: MutableList<ExpressOrderBean.DataEntity.ResultEntity> by lazy {
        mutableListOf<ExpressOrderBean.DataEntity.ResultEntity>()
    }
    /**
     * Built on first access by invoking OrderAdapterFactory(this) as the lazy initializer.
     */
    val _adapter: ExpressOrderAdapter by lazy(OrderAdapterFactory(this))
    val list get() = _list

    val _layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(activity)
    }
    private var _num = 1

    override fun initRecyclerView() {
        val rvRecycler = view!!.findViewById(R.id.rv_recycler) as RecyclerView
        rvRecycler.adapter = _adapter
        rvRecycler.layoutManager = _layoutManager
        // Loads the next page once the last item becomes visible
        rvRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy > 0 limits this to downward scrolls. With 20 items loaded, reaching position
                // 19 requests the next page.
                if (dy > 0 && _layoutManager.findLastVisibleItemPosition() == _list.size - 1) {
                    fetchList()
                }
            }
        })
    }

    override fun fetchList() {
        // Scroll events keep firing while the last item is visible, and this check stops them from
        // requesting the same page again.
        if (isLoading) return
        isLoading = true
        val params = OrderPost.Params(getCustomerId())
        addSubscription(SoundModel.getExpress(OrderPost(getToken(), _num, params = params))
                .subscribe({
                    isLoading = false
                    _list.addAll(it.data.result)
                    _adapter.notifyDataSetChanged()
                    // Advanced only on success, so a failed page is requested again the next time
                    // loading is triggered.
                    _num++
                }, { isLoading = false; it.printStackTrace() }))
    }

    override fun initViewCreated() {
        fetchList()
    }

    override fun onResume() {
        super.onResume()
        _num = 1
        _list.clear()
        _adapter.notifyDataSetChanged()
        fetchList()
    }

}
