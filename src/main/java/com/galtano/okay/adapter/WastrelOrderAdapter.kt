/*
 * Shows a list of orders, each row summing up the order and its first child order. The adapter
 * hands the toDetail function to every holder it creates. bindWastrel fills the row and makes a
 * tap on it pass that order to toDetail.
 */
package com.galtano.okay.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.WastrelOrderBean
import com.galtano.okay.util.inflate
import org.jetbrains.anko.onClick
import viewbinding.bindView

class WastrelOrderAdapter(val _list: MutableList<WastrelOrderBean.DataEntity.ResultEntity>, val toDetail: (WastrelOrderBean.DataEntity.ResultEntity) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is WastrelViewHolder) {
            holder.bindWastrel(_list[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        val view = parent?.inflate(R.layout.item_wastrel)
        return WastrelViewHolder(view, toDetail)
    }

    override fun getItemCount(): Int = _list.size

    class WastrelViewHolder(view: View?, val toDetail: (WastrelOrderBean.DataEntity.ResultEntity) -> Unit) : RecyclerView.ViewHolder(view) {
        val tvOrder: TextView by bindView(R.id.tv_order_wastrel_order)
        val tvStatus: TextView by bindView(R.id.tv_status_wastrel_order)
        val tvTime: TextView by bindView(R.id.tv_time_wastrel_order)
        val tvType: TextView by bindView(R.id.tv_type_wastrel_order)
        val tvName: TextView by bindView(R.id.tv_name_wastrel_order)
        val tvAmount: TextView by bindView(R.id.tv_amount_wastrel_order)

        fun bindWastrel(entity: WastrelOrderBean.DataEntity.ResultEntity) {
            tvOrder.text = entity.orderId
            tvStatus.text = entity.orderStatusName
            tvTime.text = entity.maaDate
            // Only the first child order is shown. An empty childOrders list throws
            // IndexOutOfBoundsException, and any other exception is caught too. Both are printed
            // and leave the type, name and amount views unchanged.
            try {
                tvType.text = entity.childOrders[0].recyclingMaterial.recyclingTypeId.typeName
                tvName.text = entity.childOrders[0].recyclingMaterial.goodsName
                // Unlike the detail row, number and unit are joined with a space, as in "3 kg".
                tvAmount.text = entity.childOrders[0].number.toString() + " " + entity.childOrders[0].recyclingMaterial.meteringCompany
            } catch(e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This is set after the try, so the row stays clickable even when the child data
            // fails. Each bind replaces the listener, so a tap reports the entity last bound to
            // this holder.
            itemView.onClick { toDetail(entity) }
        }
    }
}
