/*
 * Shows a home screen list of ads that loads page by page from SoundModel.getAd for the stored
 * city id. Each resume refreshes header views in the hosting activity from values kept in Hawk,
 * empties the list, restarts at page 1 and scrolls to the top. Reaching the bottom of the scroll
 * view asks for the next page. A loading flag stops fetchList from starting a second request while
 * one is running. The banner request's subscription is kept so it can be cancelled when the view
 * is destroyed.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.orhanobut.hawk.Hawk
import com.galtano.okay.R
import com.galtano.okay.activity.CityActivity
import com.galtano.okay.activity.DeliveryActivity
import com.galtano.okay.activity.ExpressActivity
import com.galtano.okay.activity.WastrelActivity
import com.galtano.okay.adapter.MainAdapter
import com.galtano.okay.base.TableFragment
import com.galtano.okay.data.dto.AdBean
import com.galtano.okay.data.dto.CityData
import com.galtano.okay.data.dto.CityServicePost
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.toolkit.ActionView
import com.galtano.okay.toolkit.BottomTabGroup
import com.galtano.okay.toolkit.MyScrollView
import com.galtano.okay.util.getCityId
import kotlinx.android.synthetic.main.fragment_main.*
import org.jetbrains.anko.find
import org.jetbrains.anko.onClick
import org.jetbrains.anko.support.v4.startActivity
import rx.Subscription

class MainFragment : TableFragment() {
    /**
     * Header views are looked up lazily in the hosting activity's layout, not the fragment's, so
     * they must exist there by first use.
     */
    private val avHome by lazy {
        activity.find<ActionView>(R.id.av_home)
    }

    private val tvLocation by lazy {
        activity.find<TextView>(R.id.tv_location)
    }

    private val tvMenu by lazy {
        activity.find<TextView>(R.id.tv_menu)
    }

    private val tvHome by lazy {
        activity.find<TextView>(R.id.tv_home)
    }

    private val svRoot by lazy {
        activity.find<MyScrollView>(R.id.sv_root)
    }

    val scrollView get() = svRoot

    private val btgBar by lazy {
        activity.find<BottomTabGroup>(R.id.btg_bar)
    }

    /**
     * Shared with the adapter, so every change here is followed by notifyDataSetChanged.
     */
    val list: MutableList<AdBean.DataEntity.ResultEntity> by lazy {
        ArrayList<AdBean.DataEntity.ResultEntity>()
    }

    val adapter by lazy {
        MainAdapter(activity, list)
    }

    private val layoutManager by lazy {
        LinearLayoutManager(activity)
    }
    private var subscription: Subscription? = null

    override val fragLayoutId: Int
        get() = R.layout.fragment_main

    override fun onResume() {
        super.onResume()
        avHome.visibility = View.GONE
        tvHome.visibility = View.GONE
        tvLocation.visibility = View.VISIBLE
        // With no city saved, or a null one, the label is left alone and CityActivity opens so a
        // city can be picked.
        if (Hawk.contains("city") && Hawk.get<CityData>("city") != null) {
            tvLocation.text = Hawk.get<CityData>("city")?.regionName
        } else {
            startActivity<CityActivity>()
        }
        // Only the key's presence is checked, not its stored value.
        if (Hawk.contains("login")) {
            tvMenu.visibility = View.GONE
        } else {
            tvMenu.visibility = View.VISIBLE
        }
        // Clearing before resetting page keeps rows from an earlier round from mixing with the new
        // page 1.
        list.clear()
        adapter.notifyDataSetChanged()
        page = 1
        fetchList()
        // Posting waits for pending layout, so the reset position is not undone by it.
        svRoot.post { svRoot.scrollTo(0, 0) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.unsubscribe()
    }

    /**
     * Next page to request. After two successful loads from a reset, it is 3.
     */
    var page = 1

    override fun fetchList() {
        // The flag is cleared in both callbacks, so a failed request does not block later calls.
        if (!isLoading()) {
            setLoading(true)
            val cityId = getCityId()

            val s = CityServicePost(page, extendMap = CityServicePost.ExtendMap(cityId))
            SoundModel.getAd(s).apply {
                addSubscription(
                        subscribe(
                                {
                                    setLoading(false)
                                    list.addAll(it.data.result)
                                    adapter.notifyDataSetChanged()
                                    // Advanced only on success, so after an error the next call
                                    // asks for the same page again.
                                    page++
                                },
                                { setLoading(false); println(it) }
                        )
                )
            }
        }
    }

    override fun initRecyclerView() {
        rv_main.adapter = adapter
        rv_main.layoutManager = layoutManager
        svRoot.setOnBottomReachedListener { fetchList() }
    }

    override fun initViewCreated() {
        // 首页banner
        var banner = SoundModel.getBanner()
        // Kept so onDestroyView can cancel it. Errors are only printed.
        subscription = banner.subscribe(
                { banner_main.setImages(it) },
                ::println
        )

        // 首页4个按钮
        tv_wastrel_main.onClick(WastrelOpener(this))
        tv_express_main.onClick(ExpressNavigator(this))
        tv_buyme_main.onClick(MainFragmentDelegateClickListener(this))
        tv_delivery_main.onClick(MainFragmentDeliveryClickListener(this))
    }

}
