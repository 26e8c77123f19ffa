/*
 * Shows a fixed list of cart entries as rows with image, name, quantity, and a price whose format
 * and label depend on the commodity's paymentMethod. onCreateViewHolder inflates
 * item_ensure_vertical into a ViewHolder whose views are looked up by id through bindView.
 * onBindViewHolder fills those views from the entry at the same position. The adapter never
 * changes the list, so getItemCount simply reports its size.
 */
package com.galtano.okay.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.CartBean
import com.galtano.okay.util.fmtInteger
import com.galtano.okay.util.fmtPrice
import com.galtano.okay.util.inflate
import com.galtano.okay.util.loadUrl
import viewbinding.bindView

class EnsureVerticalAdapter(val _list : List<CartBean.DataEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Only holders of the nested ViewHolder type are filled; any other holder is left as it
        // is.
        if (holder is ViewHolder) {
            with(holder) {
                ivGoods.loadUrl(_list[position].commodity.shopImg)
                tvName.text = _list[position].commodity.shopName
                tvAmount.text = _list[position].number.toString()
                // A paymentMethod of 1 is formatted with fmtInteger and 2 with fmtPrice; any other
                // value shows fallback text instead of a number.
                tvPoint.text = when (_list[position].commodity.paymentMethod) {
                    1 -> _list[position].commodity.unitPrice.fmtInteger()
                    2 -> _list[position].commodity.unitPrice.fmtPrice()
                    else -> "异常"
                }
                // This uses the same branches as the price above, so the label always matches the
                // format chosen for tvPoint.
                tvUnit.text = when (_list[position].commodity.paymentMethod) {
                    1 -> "所需积分"
                    2 -> "所需金额"
                    else -> "异常"
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return ViewHolder(parent?.inflate(R.layout.item_ensure_vertical))
    }

    override fun getItemCount(): Int {
        return _list.size
    }

    class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        val ivGoods : ImageView by bindView(R.id.iv_cart_vertical)
        val tvName : TextView by bindView(R.id.tv_cart_vertical_name)
        val tvAmount : TextView by bindView(R.id.tv_cart_vertical_amount)
        val tvPoint : TextView by bindView(R.id.tv_cart_vertical_point)
        val tvUnit : TextView by bindView(R.id.suoxu)
    }
}
