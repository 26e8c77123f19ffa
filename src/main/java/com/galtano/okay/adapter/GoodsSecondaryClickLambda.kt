package com.galtano.okay.adapter

import android.view.View
import com.galtano.okay.data.dto.MallBean

class GoodsSecondaryClickLambda(
    private val listener: GoodsCallbacks,
    private val goods: MallBean.DataEntity.GoodsEntity
) : (View?) -> Unit {

    override fun invoke(view: View?) {
        handleClick(view)
    }

    /**
     * Ignores the view and passes the bound goods to listener's secondary-click callback.
     */
    fun handleClick(view: View?) {
        listener.goodsSecondaryClick().invoke(goods)
    }
}
