package com.galtano.okay.adapter

import android.app.Activity
import android.content.Intent

class ShopSelectLambda(private val host: ShopGridAdapter) : Function2<Int, Int, Unit> {
    override fun invoke(position: Int, viewType: Int) {
        selectShop(position, viewType)
    }

    /**
     * All flags are cleared first so only the shop at position stays checked. viewType is unused.
     */
    fun selectShop(position: Int, viewType: Int) {
        host.shops.forEach {
            it.isChecked = false
        }
        host.shops[position].isChecked = true
        host.notifyDataSetChanged()
        // setResult comes before finish so the caller receives the shop.
        val intent = Intent()
        intent.putExtra("shop", host.shops[position])
        host.activity.setResult(Activity.RESULT_OK, intent)
        host.activity.finish()
    }
}
