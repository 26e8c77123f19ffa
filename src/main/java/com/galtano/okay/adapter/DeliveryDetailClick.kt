/*
 * Click handler for a delivery row: ignores the clicked view and hands its captured result to
 * holder.toDetail.
 */
package com.galtano.okay.adapter

import android.view.View
import com.galtano.okay.data.dto.DeliveryOrderBean

class DeliveryDetailClick(private val holder: DeliveryOrderAdapter.DeliveryViewHolder,
                          private val result: DeliveryOrderBean.DataEntity.ResultEntity) {
    fun onClick(v: View?) = holder.toDetail(result)
}
