/*
 * A mall tab that pages goods into a two-column grid and, on each resume, adjusts toolbar views
 * owned by the host activity. The toolbar views are looked up in that activity on first use.
 * fetchList requests the page held in num for the current city, and the isLoading flag drops any
 * call made while a request is already running. The result handler, the radio listener and the
 * scroll listener each receive this fragment, so they can reach its public lists, adapter and num.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.orhanobut.hawk.Hawk
import com.galtano.okay.R
import com.galtano.okay.adapter.MallAdapter
import com.galtano.okay.base.TableFragment
import com.galtano.okay.data.dto.MallBean
import com.galtano.okay.data.dto.MallPost
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.toolkit.ActionView
import com.galtano.okay.util.getCityId
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import kotlinx.android.synthetic.main.fragment_mall.*

class MallFragment : TableFragment() {

    override var _title: String = "积分商城"

    // The lookup runs on first access, so the fragment must already be attached to an activity
    // that has this id, and the cast throws if the view is missing or of another type.
    private val avHome: ActionView by lazy { activity.findViewById(R.id.av_home) as ActionView }
    private val tvLocation: TextView by lazy { activity.findViewById(R.id.tv_location) as TextView }
    private val tvMenu: TextView by lazy { activity.findViewById(R.id.tv_menu) as TextView }
    private val tvHome: TextView by lazy { activity.findViewById(R.id.tv_home) as TextView }
    val tvPoint: TextView by lazy { activity.findViewById(R.id.tv_point) as TextView }

    // The page number sent with each mall request, starting at the first page.
    var num = 1

    val goodsList: MutableList<MallBean.DataEntity.GoodsEntity> by lazy { ArrayList<MallBean.DataEntity.GoodsEntity>() }
    val mList2: MutableList<MallBean.DataEntity.GoodsEntity> by lazy { ArrayList<MallBean.DataEntity.GoodsEntity>() }
    val pList2: MutableList<MallBean.DataEntity.GoodsEntity> by lazy { ArrayList<MallBean.DataEntity.GoodsEntity>() }
    val adapter: MallAdapter by lazy(MallFragmentAdapterProvider(this))
    // Declared as LinearLayoutManager, but the object is a GridLayoutManager subclass with two
    // columns per row.
    val layoutManager: LinearLayoutManager by lazy { GridLayoutManager(fragContext, 2) }

    override val fragLayoutId: Int
        get() = R.layout.fragment_mall

    override fun onResume() {
        super.onResume()
        avHome.visibility = View.VISIBLE
        tvMenu.visibility = View.GONE
        tvHome.visibility = View.VISIBLE
        tvLocation.visibility = View.GONE

        // When Hawk.contains("login") is false, the point count is hidden and no points request is made.
        if (Hawk.contains("login")) {

            // Errors go to a FunctionAction wrapping PrintlnFunction rather than reaching the UI.
            SoundModel.getPoint(getCustomerId())
                    .subscribe(MallPointsConsumer(this) , FunctionAction(PrintlnFunction))

        } else {
            tvPoint.visibility = View.GONE
        }
    }

    override fun initViewCreated() {

        // Loads the first page before the type radio group gets its listener.
        fetchList()

        rg_mall_type.setOnCheckedChangeListener(MallRadioListener(this))
    }

    override fun initRecyclerView() {

        rv_mall.adapter = adapter
        rv_mall.layoutManager = layoutManager
        rv_mall.addOnScrollListener(MallScrollListener(this))

    }
    override fun fetchList() {
        if (!isLoading) {

            isLoading = true

            // Builds the request from the current num and stored token, and registers the
            // subscription through addToSubscription.
            SoundModel.getMall(getCityId() , MallPost(num , token = getToken()))
                    .subscribe(MallFragmentDataLoadHandler(this) , FunctionAction(PrintlnFunction)).addToSubscription()

        }
    }
}
