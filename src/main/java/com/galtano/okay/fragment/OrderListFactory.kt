/*
 * Singleton supplier that builds a new, empty, mutable list of order entries on each call, so two
 * calls never return the same list.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.WastrelOrderBean

object OrderListFactory : () -> ArrayList<WastrelOrderBean.DataEntity.ResultEntity> {
    override fun invoke(): ArrayList<WastrelOrderBean.DataEntity.ResultEntity> = createList()

    fun createList() = ArrayList<WastrelOrderBean.DataEntity.ResultEntity>()
}
