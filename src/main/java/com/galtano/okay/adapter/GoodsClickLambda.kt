package com.galtano.okay.adapter

import android.view.View
import com.galtano.okay.data.dto.MallBean

class GoodsClickLambda(
    private val listener: GoodsCallbacks,
    private val goods: MallBean.DataEntity.GoodsEntity
) : (View?) -> Unit {

    override fun invoke(p0: View?) {
        handleClick(p0)
    }

    /**
     * Ignores the view and passes the bound goods to listener's click callback.
     */
    fun handleClick(p0: View?) {
        listener.goodsClick().invoke(goods)
    }
}
