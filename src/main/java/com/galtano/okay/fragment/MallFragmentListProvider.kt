/*
 * Singleton that returns a new empty goods list on each call, so no two callers share an instance.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.MallBean.DataEntity.GoodsEntity

internal object MallFragmentListProvider : Function0<ArrayList<GoodsEntity>> {
    override fun invoke() = createList()

    fun createList(): ArrayList<GoodsEntity> {
        return arrayListOf()
    }
}
