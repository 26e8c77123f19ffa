/*
 * Produces a new, empty, mutable list of ad result entries on every call, so separate callers
 * never share one instance.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.AdBean

class EmptyListFactory : () -> ArrayList<AdBean.DataEntity.ResultEntity>{
    override fun invoke(): ArrayList<AdBean.DataEntity.ResultEntity> {
        return createResultList()
    }

    private fun createResultList(): ArrayList<AdBean.DataEntity.ResultEntity> {
        return arrayListOf()
    }
}
