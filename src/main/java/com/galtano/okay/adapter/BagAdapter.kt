/*
 * Shows a list of bag orders in a RecyclerView, one row per list entry, inflated from item_bag.
 * Binding fills the row's four text views with the entry's customer id, its order and schedule
 * times passed through the date helpers, and its state name.
 */
package com.galtano.okay.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.BagBean
import com.galtano.okay.util.fmtDateCoupon
import com.galtano.okay.util.fmtDateDetail
import com.galtano.okay.util.inflate
import kotterknife.bindView

/**
 * The list is held by reference, so later changes to it appear only after the adapter is notified.
 */
class BagAdapter(val _list: MutableList<BagBean.DataBean.ResultBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = _list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Only holders of this adapter's own ViewHolder type are filled; any other holder is left
        // untouched.
        if (holder is ViewHolder) {
            holder.tvNo.text = _list[position].customerId
            holder.tvOrder.text = _list[position].orderTime.fmtDateDetail()
            holder.tvBooking.text = _list[position].scheduleDate.fmtDateCoupon()
            holder.tvStatus.text = _list[position].orderStateName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? = ViewHolder(parent?.inflate(R.layout.item_bag))

    class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        // Each view is looked up in the row lazily on first access, not when the holder is built.
        val tvNo: TextView by bindView(R.id.tv_order_bag)
        val tvOrder: TextView by bindView(R.id.tv_order_time_bag)
        val tvBooking: TextView by bindView(R.id.tv_booking_time_bag)
        val tvStatus: TextView by bindView(R.id.tv_status_bag)
    }
}
