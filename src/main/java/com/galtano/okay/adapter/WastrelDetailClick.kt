/*
 * Click handler for one order row. Whether it is called as a function or through onClick, it hands
 * the entity fixed at construction to the holder's toDetail, so a holder bound to another row
 * needs a new handler.
 */
package com.galtano.okay.adapter

import android.view.View
import com.galtano.okay.adapter.WastrelOrderAdapter.WastrelViewHolder
import com.galtano.okay.data.dto.WastrelOrderBean

/**
 * Implements the function type so it can be passed directly as a click lambda.
 */
class WastrelDetailClick(private val holder: WastrelViewHolder,
                          private val entity: WastrelOrderBean.DataEntity.ResultEntity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        onClick(view)
    }

    fun onClick(view: View?) {
        holder.toDetail(entity)
    }
}
