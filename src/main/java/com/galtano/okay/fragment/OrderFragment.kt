/*
 * Shows the user's orders in a pager of child pages tied to a tab strip, and adjusts header views
 * owned by the host activity. On each resume it hides the home action view and shows the location
 * label, filled from the city saved in Hawk. If no city is saved, it opens CityActivity instead.
 * It then shows either the menu or the home view, depending on whether a "login" key exists.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.TextView

import com.orhanobut.hawk.Hawk
import com.galtano.okay.R
import com.galtano.okay.activity.CityActivity
import com.galtano.okay.adapter.OrderPagerAdapter
import com.galtano.okay.base.BaseFragment
import com.galtano.okay.data.dto.CityData
import com.galtano.okay.toolkit.ActionView
import kotlinx.android.synthetic.main.fragment_order.*
import org.jetbrains.anko.startActivity

class OrderFragment : BaseFragment() {

    override var _title: String = "我的订单"

    /**
     * These views live in the host activity's layout, not this fragment's, and are looked up
     * lazily on first use.
     */
    private val avHome: ActionView by lazy { activity.findViewById(R.id.av_home) as ActionView }
    private val tvLocation: TextView by lazy { activity.findViewById(R.id.tv_location) as TextView }
    private val tvMenu: TextView by lazy { activity.findViewById(R.id.tv_menu) as TextView }
    private val tvHome: TextView by lazy { activity.findViewById(R.id.tv_home) as TextView }
    /**
     * Built on childFragmentManager, so the page fragments are nested inside this fragment.
     */
    private val _adapter: OrderPagerAdapter by lazy { OrderPagerAdapter(childFragmentManager) }

    override val fragLayoutId: Int
        get() = R.layout.fragment_order

    override fun onResume() {
        super.onResume()
        avHome.visibility = View.GONE
        tvLocation.visibility = View.VISIBLE
        // Checking the key first means get is only called when a stored CityData is there.
        if (Hawk.contains("city")) {
            tvLocation.text = Hawk.get<CityData>("city").regionName
        } else {
            // No city stored yet: ask the user to pick one
            activity.startActivity<CityActivity>()
        }

        // Only the presence of the "login" key matters here, not its stored value.
        if (Hawk.contains("login")) {
            tvMenu.visibility = View.GONE
            tvHome.visibility = View.VISIBLE//注释该句屏蔽首页图标
        } else {
            tvMenu.visibility = View.VISIBLE
            tvHome.visibility = View.GONE
        }

    }

    override fun initViewCreated() {
        avHome.visibility = View.GONE
        tvLocation.visibility = View.VISIBLE

        vp_order.adapter = _adapter

        // The adapter is set first because the tab layout builds its tabs from the pager's
        // adapter.
        tl_order.setupWithViewPager(vp_order)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
