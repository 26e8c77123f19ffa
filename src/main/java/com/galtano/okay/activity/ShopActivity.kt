/*
 * Shows shops for one category in a three-column grid. The title and dicId come from intent
 * extras, and the region comes from the city saved in Hawk. The getShop result goes to
 * ShopDataSubscriber, which receives this activity with its shared list and adapter.
 */
package com.galtano.okay.activity

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import com.orhanobut.hawk.Hawk
import com.galtano.okay.R
import com.galtano.okay.adapter.ShopGridAdapter
import com.galtano.okay.base.PlainActivity
import com.galtano.okay.data.dto.CityData
import com.galtano.okay.data.dto.ShopData
import com.galtano.okay.data.dto.ShopPost
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getToken
import kotlinx.android.synthetic.main.activity_shop.*

class ShopActivity : PlainActivity() {

    val _list: MutableList<ShopData> by lazy { ArrayList<ShopData>() }
    // Nullable and assigned only in onCreate, so getAdapter returns null before that.
    var _adapterShop: ShopGridAdapter? = null

    fun getList() = _list

    fun getAdapter() = _adapterShop

    override val rootLayoutId: Int
        get() = R.layout.activity_shop

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assumes the launching intent carries extras; a missing Bundle throws here.
        tv_shop.text = intent.extras.getString("shop")

        _adapterShop = ShopGridAdapter(this, _list)
        rv_shop.adapter = _adapterShop
        rv_shop.layoutManager = GridLayoutManager(this, 3)

        // Requires a CityData saved under "city" beforehand, or reading regionId throws. Errors
        // are only printed.
        addSubscription(SoundModel.getShop(ShopPost(getToken(), ShopPost.Params(Hawk.get<CityData>("city").regionId, intent.extras.getString("dicId")))).subscribe(ShopDataSubscriber<Any>(this), ::println))
    }
}
