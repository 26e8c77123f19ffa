/*
 * Click on a mall row's cart icon: it carries the goods of that bind and hands them to the
 * add-to-cart callback from GoodsCallbacks.
 */
package com.galtano.okay.adapter

import android.view.View
import com.galtano.okay.data.dto.MallBean

class GoodsAddToCartLambda(
    private val listener: GoodsCallbacks,
    private val goods: MallBean.DataEntity.GoodsEntity
) : (View?) -> Unit {

    override fun invoke(view: View?) {
        handleClick(view)
    }

    /**
     * Ignores the view and passes the bound goods to listener's add-to-cart callback.
     */
    fun handleClick(view: View?) {
        listener.addToCartClick().invoke(goods)
    }
}
