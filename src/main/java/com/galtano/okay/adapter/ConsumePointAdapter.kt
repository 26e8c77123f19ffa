/*
 * Rows of mall point spending, read from the list passed in. The points column is worked out here
 * rather than taken from the data.
 */
package com.galtano.okay.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.PointBean
import com.galtano.okay.util.fmtDateDetail
import com.galtano.okay.util.fmtInteger
import com.galtano.okay.util.inflate
import kotterknife.bindView

/**
 * The points spent in the mall, one row per goods line: time, goods, number and the points it took.
 */
class ConsumePointAdapter(val _list: MutableList<PointBean.DataEntity.IntegralConsumptionsEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = _list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is ViewHolder) {
            val item = _list[position]
            holder.tvTime.text = item.createDate.fmtDateDetail()
            // commodity may be null; the name is then null and the cell shows empty.
            holder.tvName.text = item.commodity?.shopName
            holder.tvNumber.text = item.number.toString()
            // Points are number times unit price, and a missing commodity counts as 0. For
            // example, 3 × 20.0 gives 60.0 before fmtInteger formats it, and no commodity gives
            // 0.0.
            holder.tvPoint.text = (item.number * (item.commodity?.unitPrice ?: 0.0)).fmtInteger()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? = ViewHolder(parent?.inflate(R.layout.item_consume))

    class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        val tvTime: TextView by bindView(R.id.tv_time_consume)
        val tvName: TextView by bindView(R.id.tv_name_consume)
        val tvNumber: TextView by bindView(R.id.tv_number_consume)
        val tvPoint: TextView by bindView(R.id.tv_point_consume)
    }
}
