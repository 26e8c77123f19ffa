/*
 * Returns a fresh empty ArrayList of mall goods entries on every call, whether invoked directly or
 * through createGoodsList.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.MallBean

internal object MallEmptyGoodsSupplier : () -> ArrayList<MallBean.DataEntity.GoodsEntity> {

    override fun invoke(): ArrayList<MallBean.DataEntity.GoodsEntity> {
        return createGoodsList()
    }

    fun createGoodsList(): ArrayList<MallBean.DataEntity.GoodsEntity> {
        return ArrayList()
    }

}
