package com.galtano.okay.fragment

import com.galtano.okay.data.dto.CartBean

/**
 * Creates an empty cart entry list.
 */
object EmptyCartListFactory2 : () -> kotlin.collections.ArrayList<com.galtano.okay.data.dto.CartBean.DataEntity> {

    override fun invoke() = createList()

    private fun createList() = arrayListOf<CartBean.DataEntity>()

}
