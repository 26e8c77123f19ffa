/*
 * Lists the customer's orders page by page. A resume resets to page 1, empties the list and
 * fetches again. Reaching the list's end while idle also fetches. The loading flag lets only one
 * request run at a time, and each response goes to WastrelOrderCallback along with this fragment.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.galtano.okay.adapter.WastrelOrderAdapter
import com.galtano.okay.base.TableFragment
import com.galtano.okay.data.dto.WastrelOrderBean
import com.galtano.okay.data.dto.WastrelOrderPost
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import kotlinx.android.synthetic.main.fragment_table.*

class WastrelOrderFragment : TableFragment() {

    override var _title: String = "我的订单"

    val _list: MutableList<WastrelOrderBean.DataEntity.ResultEntity> by lazy { ArrayList<WastrelOrderBean.DataEntity.ResultEntity>() }
    val _adapter: WastrelOrderAdapter by lazy(WastrelOrderAdapterFactory(this))
    val _layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
    val resultList get() = _list
    val adapter get() = _adapter
    val layoutManager get() = _layoutManager
    // Read-write alias of _num, the page sent with each request. Nothing in this class advances it
    // except the reset to 1.
    var pageNum: Int get() = _num; set(value) { _num = value }

    override fun initViewCreated() {
        fetchList()
    }

    override fun onResume() {
        super.onResume()
        // The adapter is told the list is empty before the first page arrives, so old orders do
        // not stay on screen.
        _num = 1
        _list.clear()
        _adapter.notifyDataSetChanged()
        fetchList()
    }

    private var _num = 1

    override fun initRecyclerView() {
        rv_recycler.adapter = _adapter
        rv_recycler.layoutManager = _layoutManager
        // Loads the next page once the list is scrolled to its end
        rv_recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // With 10 items, idle scrolling that shows position 9 triggers a load. With an
                // empty list the last visible position is -1, which equals 0 - 1, so it fetches as
                // well.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && _layoutManager.findLastVisibleItemPosition() == _adapter.itemCount - 1) {
                    fetchList()
                }
            }
        })
    }

    override fun fetchList() {
        // Loading is reset on both success and error, since a flag left set would block every
        // later fetch.
        if (!isLoading()) {
            setLoading(true)
            addSubscription(SoundModel.getWastrel(WastrelOrderPost(getToken(), _num, params = WastrelOrderPost.Params(getCustomerId())))
                    .subscribe({
                        setLoading(false)
                        WastrelOrderCallback<WastrelOrderBean>(this).call(it)
                    }, { setLoading(false); println(it) }))
        }
    }
}
