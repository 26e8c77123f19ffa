/*
 * Shows a list of child orders, one row per entry: onCreateViewHolder inflates each row, and
 * onBindViewHolder passes the entry at the row's position to ViewHolder.bindDetail, which fills
 * the text views.
 */
package com.galtano.okay.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.WastrelOrderDetail
import com.galtano.okay.util.inflate
import viewbinding.bindView

class WastrelDetailAdapter(val _list: MutableList<WastrelOrderDetail.DataEntity.ChildOrdersEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Binds only holders of the nested ViewHolder type, which is the only kind
        // onCreateViewHolder creates.
        if (holder is ViewHolder) {
            holder.bindDetail(_list[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        val view = parent?.inflate(R.layout.item_wastrel_detail)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = _list.size

    class ViewHolder(view: View?) : RecyclerView.ViewHolder(view) {
        val tvType: TextView by bindView(R.id.tv_type_wastrel_detail_item)
        val tvName: TextView by bindView(R.id.tv_name_wastrel_detail_item)
        val tvAmount: TextView by bindView(R.id.tv_amount_wastrel_detail_item)
        val ivPhoto: ImageView by bindView(R.id.iv_photo_wastrel_detail_item)

        fun bindDetail(entity: WastrelOrderDetail.DataEntity.ChildOrdersEntity) {
            // Because of the safe calls, type and name become null when recyclingMaterial or its
            // type is null.
            tvType.text = entity.recyclingMaterial?.recyclingTypeId?.typeName
            tvName.text = entity.recyclingMaterial?.goodsName
            // Number and unit are joined with no separator, so 3 and "kg" give "3kg". A null
            // material makes the unit part the string "null".
            tvAmount.text = entity.number.toString() + entity.recyclingMaterial?.meteringCompany.toString()
        }
    }
}
