/*
 * Lists express orders, showing each order's number, state, scheduled date and time, goods type
 * and weight. The adapter passes its toDetail callback to every holder it creates. bindExpress
 * fills in the texts and attaches the click handler, so tapping a row sends that row's entity to
 * toDetail.
 */
package com.galtano.okay.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.ExpressOrderBean
import com.galtano.okay.util.fmtDateMessage
import com.galtano.okay.util.inflate
import kotterknife.bindView
import org.jetbrains.anko.onClick

class ExpressOrderAdapter(val _list : MutableList<ExpressOrderBean.DataEntity.ResultEntity>,
                          val toDetail : (ExpressOrderBean.DataEntity.ResultEntity) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    override fun getItemCount(): Int {
        return _list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Any other holder type is left unbound.
        if (holder is ExpressViewHolder){
            holder.bindExpress(_list[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        // Every holder gets the same toDetail function that the adapter was given.
        return ExpressViewHolder(parent?.inflate(R.layout.item_express),toDetail)
    }

    class ExpressViewHolder(view : View?,val toDetail: (ExpressOrderBean.DataEntity.ResultEntity) -> Unit) : RecyclerView.ViewHolder(view){
        val tvOrder : TextView by bindView(R.id.tv_order_express_order)
        val tvStatus : TextView by bindView(R.id.tv_status_express_order)
        val tvTime : TextView by bindView(R.id.tv_time_express_order)
        val tvGoods : TextView by bindView(R.id.tv_goods_express_order)
        val tvWeight : TextView by bindView(R.id.tv_weight_express_order)

        fun bindExpress(entity : ExpressOrderBean.DataEntity.ResultEntity){
            tvOrder.text = entity.orderNo
            tvStatus.text = entity.orderState
            // The formatted schedule date and the raw scheduleTime string are joined with a single
            // space.
            tvTime.text = "${entity.scheduleDate.fmtDateMessage()} ${entity.scheduleTime}"
            tvGoods.text = entity.goodsType
            tvWeight.text = entity.goodsWeight
            // The listener is set again on each bind, so a recycled row reports the entity it
            // shows now and not one it showed before.
            itemView.onClick {
                toDetail(entity)
            }
        }
    }
}
