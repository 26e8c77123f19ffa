/*
 * Lists place search results, each row showing a PoiInfo's name above its address. The adapter
 * supplies the activity and the result list to AddressPickerHost, and every new holder gets a
 * click handler built on this adapter. addresses is the caller's list: after filling or clearing
 * it, call refresh so the rows match.
 */
package com.galtano.okay.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baidu.mapapi.search.core.PoiInfo
import com.galtano.okay.R
import com.galtano.okay.util.inflate
import com.galtano.okay.util.listen
import kotterknife.bindView

/**
 * The places found, name over address; a tap returns the place through [AddressPickLambda].
 */
class SearchAdapter(override val activity: Activity, override val addresses: MutableList<PoiInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AddressPickerHost {

    /**
     * Rebinds every row at once with no per-item animation, so one call covers any kind of change
     * to addresses.
     */
    fun refresh() = notifyDataSetChanged()

    override fun getItemCount(): Int = addresses.size

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? =
            ViewHolder(parent?.inflate(R.layout.item_search)).listen(AddressPickLambda(this))

    /**
     * Both texts come straight from the PoiInfo; a null name or address shows as empty text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is ViewHolder) {
            holder.tvName.text = addresses[position].name
            holder.tvAddress.text = addresses[position].address
        }
    }

    class ViewHolder(view: View?) : RecyclerView.ViewHolder(view) {
        val tvName: TextView by bindView(R.id.tv_name_search)
        val tvAddress: TextView by bindView(R.id.tv_address_search)
    }
}
