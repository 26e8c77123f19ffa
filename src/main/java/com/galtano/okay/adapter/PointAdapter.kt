/*
 * Supplies RecyclerView rows for a mutable list of Meizi records in two row kinds: view type 0
 * inflates item_point_increase into an IncreaseViewHolder, and 1 inflates item_point_decrease into
 * a DecreaseViewHolder. The row count reads _list.size on each call, so the adapter follows
 * whatever the shared list holds. Each holder binds its TextViews lazily by resource id on first
 * access.
 */
package com.galtano.okay.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.Meizi
import com.galtano.okay.util.inflate
import kotterknife.bindView

/**
 * 积分记录RecyclerView的适配器类
 */

class PointAdapter(val _list: MutableList<Meizi>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        //viewType为判断item类型的标志位
        when (viewType) {
            // If parent is null, inflate is skipped and the holder receives a null view.
            0 -> return IncreaseViewHolder(parent?.inflate(R.layout.item_point_increase))
            1 -> return DecreaseViewHolder(parent?.inflate(R.layout.item_point_decrease))
            else -> {
                // Any other view type fails at once, since only types 0 and 1 have a layout;
                // getItemViewType is not overridden here, so RecyclerView's default of 0 is what
                // arrives.
                throw IllegalArgumentException()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
    }

    override fun getItemCount(): Int = _list.size

    // Views are bound lazily through read-only property delegates
    class DecreaseViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        val tvDateDec: TextView by bindView(R.id.tv_date_point_dec)
        val tvNameDec: TextView by bindView(R.id.tv_name_point_dec)
        val tvPointDeC: TextView by bindView(R.id.tv_point_dec)
    }

    class IncreaseViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        val tvDateInc: TextView by bindView(R.id.tv_date_point_inc)
        val tvNameInc: TextView by bindView(R.id.tv_name_point_inc)
        val tvPointInC: TextView by bindView(R.id.tv_point_inc)
        val tvRecTypeInc: TextView by bindView(R.id.tv_rectype_point_inc)
        val tvWasTypeInc: TextView by bindView(R.id.tv_wastype_point_inc)
    }
}
