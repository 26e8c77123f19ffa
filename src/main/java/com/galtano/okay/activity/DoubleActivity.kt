/*
 * Shows a paged list of activity results in a RecyclerView, fetching each page from
 * SoundModel.getAct with the current page number and city id. fetchList starts a request only
 * while _loading is false, and the scroll listener calls it again when scrolling stops on the last
 * row. Each response goes to DoubleActivityDataCallback with this activity, and the public
 * accessors let outside code read and change the list, adapter, page number and loading flag.
 */
package com.galtano.okay.activity

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.galtano.okay.R
import com.galtano.okay.adapter.DoubleAdapter
import com.galtano.okay.base.PlainActivity
import com.galtano.okay.data.dto.ActBean
import com.galtano.okay.data.dto.CityServicePost
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCityId
import kotlinx.android.synthetic.main.activity_recycler.*
import org.jetbrains.anko.onClick

class DoubleActivity : PlainActivity() {

    /**
     * The same list instance is passed to the adapter, so code that fills it must also notify
     * _adapter for new rows to show.
     */
    val _list: MutableList<ActBean.DataEntity.ResultEntity> by lazy { ArrayList<ActBean.DataEntity.ResultEntity>() }
    val _adapter by lazy { DoubleAdapter(this, _list) }

    override var _title = "活动查询"
    override val rootLayoutId: Int
        get() = R.layout.activity_recycler

    /**
     * While true, every further call to fetchList is ignored.
     */
    private var _loading = false

    //region 内容视图
    private val _layoutManager by lazy { LinearLayoutManager(this) }
    //endregion

    //region 分页参数
    var _pageNum = 1
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rv_activity.adapter = _adapter
        rv_activity.layoutManager = _layoutManager

        fetchList()
        rv_activity.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once the last item is visible
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !_loading
                        && _layoutManager.findLastVisibleItemPosition() == _adapter.itemCount - 1) {
                    fetchList()
                }
            }
        })
        tv_menu.onClick(DoubleResultClickHandler(this))
    }

    private fun fetchList() {
        // _loading is set before the request goes out and cleared when its answer arrives, so only
        // one page loads at a time.
        if (!_loading) {
            _loading = true
            addSubscription(SoundModel
                    .getAct(CityServicePost(_pageNum, 0, CityServicePost.ExtendMap(getCityId())))
                    .subscribe({
                        // The flag is cleared before the callback runs, so the callback may start
                        // the next fetch itself.
                        _loading = false
                        DoubleActivityDataCallback<ActBean>(this).call(it)
                    }, { _loading = false; println(it) }))
        }
    }

    fun getList() = _list
    fun getAdapter() = _adapter
    fun setLoaded(loaded: Boolean) { _loading = loaded }
    fun getPageNum() = _pageNum
    fun setPageNum(num: Int) { _pageNum = num }
    fun peekLayoutManager() = _layoutManager
    fun triggerFetch() = fetchList()
}
