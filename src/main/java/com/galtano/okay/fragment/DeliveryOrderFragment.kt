/*
 * Shows the customer's delivery orders in a paged RecyclerView backed by _list and _adapter. Each
 * fetch sends the token, current page and customer id through SoundModel.getDelivery and passes
 * the response to DeliveryOrderResponseHandler. An InfiniteScrollListener built with this fragment
 * is attached to the recycler. The list, adapter and layout manager are created lazily and exposed
 * through getters, while page and isLoading are mutable state shared with those helper classes.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.LinearLayoutManager
import com.galtano.okay.R
import com.galtano.okay.adapter.DeliveryOrderAdapter
import com.galtano.okay.base.TableFragment
import com.galtano.okay.data.dto.DeliveryOrderBean
import com.galtano.okay.data.dto.OrderPost
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import kotlinx.android.synthetic.main.fragment_table.*

class DeliveryOrderFragment : TableFragment() {
    override var _title: String = "我的订单"
    val _list: MutableList<DeliveryOrderBean.DataEntity.ResultEntity> by lazy { ArrayList<DeliveryOrderBean.DataEntity.ResultEntity>() }

    val _adapter by lazy(DeliveryAdapterFactory(this))

    val _layoutManager by lazy { LinearLayoutManager(context) }
    var page = 1
    val list get() = _list
    val adapter get() = _adapter
    val layoutManager get() = _layoutManager

    override fun onResume() {
        super.onResume()
        // Resetting to page 1 and clearing the rows on every resume makes returning to the screen
        // reload from scratch instead of appending to old data.
        page = 1
        _list.clear()
        _adapter.notifyDataSetChanged()
        fetchList()

    }
    override fun initViewCreated() {
        fetchList()
    }


    override fun initRecyclerView() {
        rv_recycler.adapter = _adapter
        rv_recycler.layoutManager = _layoutManager
        rv_recycler.addOnScrollListener(InfiniteScrollListener(this))

    }

    override fun fetchList() {
        // A call that arrives while a request is still pending is ignored, not queued, so only one
        // getDelivery request runs at a time.
        if(!isLoading) {
            isLoading = true
            addSubscription(
                    SoundModel.getDelivery(OrderPost(getToken(), page, params = OrderPost.Params(getCustomerId()))).subscribe({ response ->
                        isLoading = false
                        // isLoading is cleared before the handler runs, and in the error branch
                        // too, so a failed request does not block later fetches.
                        DeliveryOrderResponseHandler<DeliveryOrderBean>(this).call(response)
                    }, { isLoading = false; println(it) }))
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
