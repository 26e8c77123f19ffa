/*
 * Supplies a new empty ArrayList of order-manager entries on each call; invoke returns it typed as
 * Any?.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.PointBean

import java.util.ArrayList

internal object OrderManagersListFactory : () -> Any? {
    override fun invoke(): Any? {
        return createList()
    }

    fun createList(): ArrayList<PointBean.DataEntity.OrderManagersEntity> {
        return ArrayList()
    }
}
