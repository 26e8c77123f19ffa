/*
 * Click on a whole mall row: it carries the goods of that bind and hands them to the present
 * callback from GoodsCallbacks.
 */
package com.galtano.okay.adapter

import android.view.View
import com.galtano.okay.data.dto.MallBean

class GoodsPresentLambda(
    private val listener: GoodsCallbacks,
    private val goods: MallBean.DataEntity.GoodsEntity
) : (View?) -> Unit {

    override fun invoke(view: View?) {
        handleClick(view)
    }

    /**
     * Ignores the view and passes the bound goods to listener's present callback.
     */
    fun handleClick(view: View?) {
        listener.presentClick().invoke(goods)
    }
}
