package com.galtano.okay.adapter

import android.app.Activity
import android.content.Intent

class ShopSelectLambda(private val host: ShopGridAdapter) : Function2<Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int) {
        selectShop(p1, p2)
    }

    /**
     * All flags are cleared first so only shop p1 stays checked. p2 is unused.
     */
    fun selectShop(p1: Int, p2: Int) {
        host.shops.forEach {
            it.isChecked = false
        }
        host.shops[p1].isChecked = true
        host.notifyDataSetChanged()
        // setResult comes before finish so the caller receives the shop.
        val intent = Intent()
        intent.putExtra("shop", host.shops[p1])
        host.activity.setResult(Activity.RESULT_OK, intent)
        host.activity.finish()
    }
}
