/*
 * Pages through the customer's delegated orders into a RecyclerView, requesting the next page when
 * scrolling stops at the last item. The page number _num is exposed through pageNum, so code
 * outside the fragment can move it. Each response is passed to OrderListCallback.
 * isLoading/setLoading stop a second request from starting while one is in flight. onResume resets
 * to page 1, clears the list and fetches again.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.galtano.okay.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.galtano.okay.R
import com.galtano.okay.adapter.DelegateOrderAdapter
import com.galtano.okay.base.TableFragment
import com.galtano.okay.data.dto.DelegateOrderBean
import com.galtano.okay.data.dto.OrderPost
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken

class DelegateOrderFragment : TableFragment() {

    val _list: MutableList<DelegateOrderBean.DataEntity.ResultEntity> by lazy { ArrayList<DelegateOrderBean.DataEntity.ResultEntity>() }
    /**
     * The factory object itself is passed to lazy as the initializer, so it must be a function
     * returning DelegateOrderAdapter.
     */
    val _adapter: DelegateOrderAdapter by lazy(DelegateOrderAdapterFactory(this))
    val _layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(activity) }
    /**
     * These getters expose the list, layout manager, adapter and page number to other classes.
     */
    val list get() = _list
    val layoutManager get() = _layoutManager
    val adapter get() = _adapter
    var pageNum: Int get() = _num; set(value) { _num = value }

    override var _title: String = "我的订单"
    private var _num = 1

    override fun initViewCreated() {
        fetchList()
    }


    override fun onResume() {
        super.onResume()
        // Resets paging so a return to this screen reloads from the first page rather than
        // appending to stale rows.
        _num = 1
        _list.clear()
        _adapter.notifyDataSetChanged()
        fetchList()

    }

    override fun initRecyclerView() {
        view.findViewById<RecyclerView>(R.id.rv_recycler).adapter = _adapter
        view.findViewById<RecyclerView>(R.id.rv_recycler).layoutManager = _layoutManager
        view.findViewById<RecyclerView>(R.id.rv_recycler).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 滑动到底部时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && _layoutManager.findLastVisibleItemPosition() + 1 == _adapter.itemCount) {
                    fetchList()
                }
            }
        })

    }


    override fun fetchList() {
        // Stops repeated idle scroll events, or the onResume fetch racing the initViewCreated one,
        // from sending a duplicate request for the same page.
        if (isLoading()) {
            return
        }
        setLoading(true)
        val sub = SoundModel.getDelegate(
                OrderPost(
                        getToken(),
                        _num,
                        params = OrderPost.Params(getCustomerId())
                )
        )
                .subscribe({
                    // The flag is cleared on success and on error alike, so a failed request does
                    // not block later fetches.
                    setLoading(false)
                    OrderListCallback<DelegateOrderBean>(this).call(it)
                }, { setLoading(false); it.printStackTrace() })
        addSubscription(sub)
    }

}
