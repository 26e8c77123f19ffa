/*
 * Lists delegate orders and hands a tapped order to a caller-supplied callback. The adapter
 * creates DelegateViewHolder rows and passes them the same toDetail function. bindDelegate then
 * copies one ResultEntity into the row's text views and wires the row click to that entity.
 */
package com.galtano.okay.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.DelegateOrderBean
import com.galtano.okay.util.fmtDateMessage
import com.galtano.okay.util.inflate
import kotterknife.bindView
import org.jetbrains.anko.onClick

/**
 * toDetail is called with the entity of the tapped row, so the caller decides what opening the
 * detail means.
 */
class DelegateOrderAdapter(val _list: MutableList<DelegateOrderBean.DataEntity.ResultEntity>,
                           val toDetail: (order: DelegateOrderBean.DataEntity.ResultEntity) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    override fun getItemCount(): Int{
        return _list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        when(holder){
            is DelegateOrderAdapter.DelegateViewHolder -> {
                holder.bindDelegate(_list[position])

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {

        // Every holder gets the same toDetail, so all rows report taps through one callback.
        return DelegateViewHolder(parent?.inflate(R.layout.item_delegate), toDetail)
    }

    class DelegateViewHolder (view: View?, val toDetail: (order: DelegateOrderBean.DataEntity.ResultEntity) -> Unit) : RecyclerView.ViewHolder(view) {
        val tvOrder: TextView by bindView(R.id.tv_no_delegate_order)
        val tvStatus: TextView by bindView(R.id.tv_status_delegate_order)
        val tvTime: TextView by bindView(R.id.tv_time_delegate_order)
        val tvShop: TextView by bindView(R.id.tv_shop_delegate_order)
        val tvName: TextView by bindView(R.id.tv_name_delegate_order)

        /**
         * Called on every bind, so a recycled holder overwrites all five texts and its click
         * target.
         */
        fun bindDelegate(entity: DelegateOrderBean.DataEntity.ResultEntity) {
            tvOrder.text = entity.orderNo
            tvStatus.text = entity.orderState
            // Shows the formatted schedule date, then a space, then scheduleTime exactly as it is
            // stored.
            tvTime.text = "${entity.scheduleDate.fmtDateMessage()} ${entity.scheduleTime}"
            tvShop.text = entity.shopName
            tvName.text = entity.goodsName
            // The click listener is set again on each bind so that it captures the current entity
            // rather than one from an earlier position.
            itemView.onClick { toDetail(entity) }
        }
    }

}
