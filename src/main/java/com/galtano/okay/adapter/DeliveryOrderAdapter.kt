/*
 * Shows delivery orders in a RecyclerView, one item_delivery row per entry of _list.
 * onCreateViewHolder builds a DeliveryViewHolder that carries the toDetail callback, and
 * onBindViewHolder fills that holder from the entry at the bound position. Tapping a row wraps the
 * entry in a DeliveryDetailClick, which sends it back through toDetail. _list is read at each bind
 * and count, so the rows follow whatever the list holds then.
 */
package com.galtano.okay.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.DeliveryOrderBean
import com.galtano.okay.util.fmtDateMessage
import com.galtano.okay.util.inflate
import kotterknife.bindView
import org.jetbrains.anko.onClick

class DeliveryOrderAdapter(val _list: MutableList<DeliveryOrderBean.DataEntity.ResultEntity>,
                           val toDetail: (DeliveryOrderBean.DataEntity.ResultEntity) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Other holder types are left unbound; this adapter only ever creates DeliveryViewHolder.
        if (holder is DeliveryViewHolder)
            holder.bindDelivery(_list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        val itemView = parent?.inflate(R.layout.item_delivery)
        return DeliveryViewHolder(itemView, toDetail)
    }

    override fun getItemCount() = _list.size

    class DeliveryViewHolder(itemView: View?, val toDetail: (DeliveryOrderBean.DataEntity.ResultEntity) -> Unit)
        : RecyclerView.ViewHolder(itemView) {
        val tvOrder: TextView by bindView(R.id.tv_order_delivery_order)
        val tvStatus: TextView by bindView(R.id.tv_status_delivery_order)
        val tvTime: TextView by bindView(R.id.tv_time_delivery_order)
        val tvName: TextView by bindView(R.id.tv_name_delivery_order)
        val tvWeight: TextView by bindView(R.id.tv_weight_delivery_order)

        fun bindDelivery(entity: DeliveryOrderBean.DataEntity.ResultEntity) {
            with(entity) {
                tvOrder.text = orderNo
                tvStatus.text = orderState
                // Joins the formatted scheduleDate and the raw scheduleTime with a single space.
                tvTime.text = scheduleDate.fmtDateMessage() + " " + scheduleTime
                tvName.text = goodsName
                tvWeight.text = goodsWeight
            }
            // The listener is replaced on every bind, so a recycled row opens the entry it now
            // shows, not one it showed earlier.
            itemView.onClick(DeliveryDetailClick(this, entity)::onClick)
        }
    }
}
