/*
 * Supplies an empty list of order result entities; each call to invoke or createList returns a new
 * ArrayList.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.DelegateOrderBean

object ListFactory : ()->ArrayList<DelegateOrderBean.DataEntity.ResultEntity> {
    override fun invoke():ArrayList<DelegateOrderBean.DataEntity.ResultEntity> {
        return createList()
    }


    fun createList(): ArrayList<DelegateOrderBean.DataEntity.ResultEntity> = arrayListOf<DelegateOrderBean.DataEntity.ResultEntity>()
}
