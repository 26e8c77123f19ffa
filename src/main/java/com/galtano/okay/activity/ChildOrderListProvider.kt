/*
 * A private singleton whose every call returns a new empty child-order list, so callers never
 * share one instance.
 */
package com.galtano.okay.activity

import com.galtano.okay.data.dto.WastrelOrderDetail

private object ChildOrderListProvider : () -> ArrayList<WastrelOrderDetail.DataEntity.ChildOrdersEntity> {

    override fun invoke() = createChildOrderList()

    fun createChildOrderList(): ArrayList<WastrelOrderDetail.DataEntity.ChildOrdersEntity> {
        return ArrayList()

    }
}
