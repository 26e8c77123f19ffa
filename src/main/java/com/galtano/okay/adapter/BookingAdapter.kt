/*
 * Read-only rows for the items a booking collects; the list is kept as given and is never changed
 * here.
 */
package com.galtano.okay.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.BasketBean
import com.galtano.okay.util.inflate
import kotterknife.bindView

/**
 * The basket items a booking collects: name and number with its unit.
 */
class BookingAdapter(val _list: List<BasketBean.DataEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = _list.size

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? =
            ViewHolder(parent?.inflate(R.layout.item_booking))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is ViewHolder) {
            holder.tvName.text = _list[position].recyclingMaterial.goodsName
            // Number and unit are joined with no space or formatting; for example an Int 3 and
            // "kg" give "3kg".
            holder.tvNumber.text = "${_list[position].number}${_list[position].recyclingMaterial.meteringCompany}"
        }
    }

    class ViewHolder(view: View?) : RecyclerView.ViewHolder(view) {
        /**
         * kotterknife binds each view on its first access, not in the constructor.
         */
        val tvName: TextView by bindView(R.id.tv_booking_name)
        val tvNumber: TextView by bindView(R.id.tv_booking_number)
    }
}
