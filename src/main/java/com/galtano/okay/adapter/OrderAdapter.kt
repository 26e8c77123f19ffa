/*
 * Shows one kind of order per list. The FragType given at construction decides which row layout
 * and holder every row gets, and the list elements must be the matching bean result type.
 * onCreateViewHolder inflates the layout for that type. onBindViewHolder then dispatches on the
 * holder's class, casts the element at the position and copies its fields into the holder's text
 * views. No per-item view type is declared, so one adapter cannot mix order kinds, and a mismatch
 * between _type and T only fails when a row is bound.
 */
package com.galtano.okay.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.DelegateOrderBean
import com.galtano.okay.data.dto.DeliveryOrderBean
import com.galtano.okay.data.dto.ExpressOrderBean
import com.galtano.okay.data.misc.FragType
import com.galtano.okay.util.fmtDateMessage
import com.galtano.okay.util.inflate
import viewbinding.ViewFinder

/**
 * 订单列表适配器
 */
class OrderAdapter<T>(val _type: FragType?, val _list: List<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The branch is picked by the holder's runtime class, which onCreateViewHolder set from _type,
     * so every row of one adapter takes the same branch; a null holder matches no branch and
     * nothing is set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        when (holder) {
            is OrderAdapter.WastrelViewHolder -> {

            }
            is OrderAdapter.ExpressViewHolder -> {
                // The cast assumes the list holds express results; any other element type throws
                // ClassCastException here, not at construction.
                val bean = _list[position] as ExpressOrderBean.DataEntity.ResultEntity
                holder.tvOrder.text = bean.orderNo
                holder.tvStatus.text = bean.orderState
                // The time text is the formatted schedule date, one space, then scheduleTime as it
                // is. The delegate and delivery branches build it the same way.
                holder.tvTime.text = bean.scheduleDate.fmtDateMessage() + " " + bean.scheduleTime
                holder.tvGoods.text = bean.goodsType
                holder.tvWeight.text = bean.goodsWeight
            }
            is OrderAdapter.DelegateViewHolder -> {
                // The cast assumes delegate results; a list of another bean type throws
                // ClassCastException on the first bind.
                val bean = _list[position] as DelegateOrderBean.DataEntity.ResultEntity
                holder.tvOrder.text = bean.orderNo
                holder.tvStatus.text = bean.orderState
                holder.tvTime.text = bean.scheduleDate.fmtDateMessage() + " " + bean.scheduleTime
                holder.tvShop.text = bean.shopName
                holder.tvName.text = bean.goodsName
            }
            is OrderAdapter.DeliveryViewHolder -> {
                // The cast assumes delivery results, so T must match the Delivery type passed as
                // _type.
                val bean = _list[position] as DeliveryOrderBean.DataEntity.ResultEntity
                holder.tvOrder.text = bean.orderNo
                holder.tvStatus.text = bean.orderState
                holder.tvTime.text = bean.scheduleDate.fmtDateMessage() + " " + bean.scheduleTime
                holder.tvName.text = bean.goodsName
                holder.tvWeight.text = bean.goodsWeight
            }
        }
    }

    /**
     * viewType is ignored, so the holder class comes only from _type. A null _type, or any
     * FragType other than these four, falls to else and throws IllegalArgumentException when the
     * first row is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return when (_type) {
            // If parent is null, inflate is skipped and a null view reaches
            // RecyclerView.ViewHolder, which rejects a null itemView.
            FragType.Wastrel -> WastrelViewHolder(parent?.inflate(R.layout.item_wastrel))
            FragType.Express -> ExpressViewHolder(parent?.inflate(R.layout.item_express))
            FragType.Delegate -> DelegateViewHolder(parent?.inflate(R.layout.item_delegate))
            FragType.Delivery -> DeliveryViewHolder(parent?.inflate(R.layout.item_delivery))
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * The row count is the list size. With an empty list no row is created or bound, so an
     * unmatched _type does not throw then.
     */
    override fun getItemCount(): Int = _list.size

    class WastrelViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        val tvOrder: TextView by ViewFinder.bindView(this, R.id.tv_order_wastrel_order)//废品订单号
        val tvStatus: TextView by ViewFinder.bindView(this, R.id.tv_status_wastrel_order)//废品订单状态
        val tvTime: TextView by ViewFinder.bindView(this, R.id.tv_time_wastrel_order)//废品下单时间
        val tvType: TextView by ViewFinder.bindView(this, R.id.tv_type_wastrel_order)//废品类型
        val tvName: TextView by ViewFinder.bindView(this, R.id.tv_name_wastrel_order)//废品姓名
        val tvAmount: TextView by ViewFinder.bindView(this, R.id.tv_amount_wastrel_order)//废品金额
    }

    /**
     * onBindViewHolder fills all five fields from an express result; tvGoods takes goodsType and
     * tvWeight takes goodsWeight.
     */
    class ExpressViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        val tvOrder: TextView by ViewFinder.bindView(this, R.id.tv_order_express_order)//快递订单号
        val tvStatus: TextView by ViewFinder.bindView(this, R.id.tv_status_express_order)//快递状态
        val tvTime: TextView by ViewFinder.bindView(this, R.id.tv_time_express_order)//快递下单时间
        val tvGoods: TextView by ViewFinder.bindView(this, R.id.tv_goods_express_order)//快递物品
        val tvWeight: TextView by ViewFinder.bindView(this, R.id.tv_weight_express_order)//快递重量
    }

    /**
     * Filled from a delegate result: tvShop takes shopName and tvName takes goodsName.
     */
    class DelegateViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        val tvOrder: TextView by ViewFinder.bindView(this, R.id.tv_no_delegate_order)//代购订单号
        val tvStatus: TextView by ViewFinder.bindView(this, R.id.tv_status_delegate_order)//代购订单状态
        val tvTime: TextView by ViewFinder.bindView(this, R.id.tv_time_delegate_order)//代购下单时间
        val tvShop: TextView by ViewFinder.bindView(this, R.id.tv_shop_delegate_order)//代购商家
        val tvName: TextView by ViewFinder.bindView(this, R.id.tv_name_delegate_order)//代购物品名
    }

    /**
     * Filled from a delivery result: tvName takes goodsName and tvWeight takes goodsWeight.
     */
    class DeliveryViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        val tvOrder: TextView by ViewFinder.bindView(this, R.id.tv_order_delivery_order)//送货订单号
        val tvStatus: TextView by ViewFinder.bindView(this, R.id.tv_status_delivery_order)//送货订单状态
        val tvTime: TextView by ViewFinder.bindView(this, R.id.tv_time_delivery_order)//送货下单时间
        val tvName: TextView by ViewFinder.bindView(this, R.id.tv_name_delivery_order)//送货物品名
        val tvWeight: TextView by ViewFinder.bindView(this, R.id.tv_weight_delivery_order)//送货重量
    }
}
