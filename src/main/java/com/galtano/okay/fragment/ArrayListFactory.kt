/*
 * Singleton usable as a function value; each invocation returns a new, empty mutable list of
 * consumption entries.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.PointBean

internal object ArrayListFactory:()->ArrayList<PointBean.DataEntity.IntegralConsumptionsEntity> {
    override fun invoke()= createList()

    fun createList(): ArrayList<PointBean.DataEntity.IntegralConsumptionsEntity> =
            ArrayList<PointBean.DataEntity.IntegralConsumptionsEntity>()
}
