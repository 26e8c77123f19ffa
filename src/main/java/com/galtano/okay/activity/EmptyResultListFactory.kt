/*
 * Supplies a new, empty mutable list of activity result entries each time it is invoked.
 */
package com.galtano.okay.activity

import com.galtano.okay.data.dto.ActBean

/**
 * Initialize an empty activity list.
 */
object EmptyResultListFactory : () -> ArrayList<ActBean.DataEntity.ResultEntity> {
    override fun invoke() = arrayListOf<ActBean.DataEntity.ResultEntity>()
}
