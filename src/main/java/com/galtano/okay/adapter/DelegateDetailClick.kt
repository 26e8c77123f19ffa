/*
 * Click handler for a delegate order row: ignores the clicked view and passes its captured result
 * to holder.toDetail.
 */
package com.galtano.okay.adapter

import android.view.View
import com.galtano.okay.data.dto.DelegateOrderBean

class DelegateDetailClick(private val holder: DelegateOrderAdapter.DelegateViewHolder,
                          private val result: DelegateOrderBean.DataEntity.ResultEntity) {

    fun onClick(v: View?) {
        holder.toDetail(result)
    }
}
