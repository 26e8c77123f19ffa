/*
 * Shows a three-column grid of cities fetched from SoundModel.getCity, handing each response to
 * CityResponseAction and printing errors through PrintlnFunction. The home view stays hidden until
 * Hawk holds a "city" entry, and a quick second back press closes the app.
 */
package com.galtano.okay.activity

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.orhanobut.hawk.Hawk
import com.galtano.okay.R
import com.galtano.okay.adapter.CityGridAdapter
import com.galtano.okay.base.PlainActivity
import com.galtano.okay.data.dto.CityData
import com.galtano.okay.data.model.SoundModel
import kotlinx.android.synthetic.main.activity_recycler.*
import org.jetbrains.anko.toast

class CityActivity : PlainActivity() {

    /**
     * Lazy, so the list is created on first access rather than when the activity is constructed.
     */
    val list: MutableList<CityData> by lazy { EmptyCityListFactory.createCityList() }

    val adapterCity: CityGridAdapter by lazy {
        CityGridAdapterFactory(this).createAdapter()
    }

    override val rootLayoutId: Int = R.layout.activity_recycler

    /**
     * Time of the last back press that showed the exit toast; because it starts at 0, the first
     * press always shows the toast.
     */
    private var mPressTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tv_menu.visibility = View.GONE

        if (!Hawk.contains("city")) av_home.visibility = View.GONE

        tv_title.text = "请选择城市"
        rv_activity.adapter = adapterCity
        rv_activity.layoutManager = GridLayoutManager(this, 3)

        addSubscription(SoundModel.getCity().subscribe(
                { resp -> CityResponseAction(this).handleResponse(resp) },
                { ex -> PrintlnFunction(ex) }
        ))
    }

    // A second back press within 2 seconds exits the app.
    override fun onBackPressed() {
        if (System.currentTimeMillis() - mPressTime > 2000) {
            toast("再按一次退出程序")
            mPressTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
            // Ends the whole process after the activity finishes. For example, presses at 0 ms and
            // 1500 ms differ by 1500, which is not over 2000, so this branch runs.
            System.exit(0)
        }
    }
}
