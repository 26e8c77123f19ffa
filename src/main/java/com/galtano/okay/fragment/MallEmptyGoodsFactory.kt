/*
 * Returns a new, empty, mutable list of mall goods entries on each call, so no two calls share one
 * list.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.MallBean

internal object MallEmptyGoodsFactory : () -> ArrayList<MallBean.DataEntity.GoodsEntity> {

    override fun invoke(): ArrayList<MallBean.DataEntity.GoodsEntity> {
        return createGoodsList()
    }

    fun createGoodsList(): ArrayList<MallBean.DataEntity.GoodsEntity> {
        return ArrayList()
    }

}
