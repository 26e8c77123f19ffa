/*
 * Acts as a stateless singleton that returns a fresh, empty mutable list of delivery order results
 * on each call.
 */
package com.galtano.okay.fragment

import com.galtano.okay.data.dto.DeliveryOrderBean

object ResultListFactory : () -> ArrayList<DeliveryOrderBean.DataEntity.ResultEntity> {

    override fun invoke(): ArrayList<DeliveryOrderBean.DataEntity.ResultEntity> {
        return ArrayList()
    }

}
