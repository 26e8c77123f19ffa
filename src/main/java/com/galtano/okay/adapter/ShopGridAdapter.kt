/*
 * Shows shops as grid cells, each with a name and an image loaded from a URL. Whether a cell looks
 * selected follows the shop's isChecked flag, so the selection is kept in the ShopData list and
 * not in the views. After changing those flags or the list, refresh rebinds every cell. Each new
 * holder gets one click handler, built on this adapter.
 */
package com.galtano.okay.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.ShopData
import com.galtano.okay.util.inflate
import com.galtano.okay.util.listen
import com.galtano.okay.util.loadUrl
import kotterknife.bindView

/**
 * The shop cells; a tap returns that shop through [ShopSelectLambda].
 */
class ShopGridAdapter(val activity: Activity, val shops: MutableList<ShopData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = shops.size

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? =
            ViewHolder(parent?.inflate(R.layout.item_shop)).listen(ShopSelectLambda(this))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is ViewHolder) {
            holder.tvShop.text = shops[position].shopName
            // Set on every bind because holders are reused: otherwise a recycled cell would keep
            // the selected look of the shop it showed before.
            holder.tvShop.isSelected = shops[position].isChecked
            // The URL is passed on every bind, not only when the holder is created, so a reused
            // cell is pointed at the current shop's image.
            holder.ivShop.loadUrl(shops[position].imgUrl)
        }
    }

    fun refresh() = notifyDataSetChanged()

    class ViewHolder(view: View?) : RecyclerView.ViewHolder(view) {
        val ivShop: ImageView by bindView(R.id.iv_shop)
        val tvShop: TextView by bindView(R.id.tv_shop_name)
    }
}
