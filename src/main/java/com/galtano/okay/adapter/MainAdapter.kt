/*
 * Adapter over the home screen's ad list as given: each row shows an image and a title, and
 * refresh redraws after the list changes.
 */
package com.galtano.okay.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.AdBean
import com.galtano.okay.util.inflate
import com.galtano.okay.util.listen
import com.galtano.okay.util.loadUrl
import kotterknife.bindView

/**
 * The home screen's ads; a tap opens the ad's page through [AdOpenUrlAction].
 */
class MainAdapter(val context: Context, val adList: MutableList<AdBean.DataEntity.ResultEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = adList.size

    /**
     * One AdOpenUrlAction per created holder, given this adapter and attached once rather than on
     * each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? =
            ViewHolder(parent?.inflate(R.layout.item_ad)).listen(AdOpenUrlAction(this))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is ViewHolder) {
            // Image and title are set on every bind, so a recycled row shows the ad at its current
            // position.
            holder.ivAd.loadUrl(adList[position].imgUrl)
            holder.tvAd.text = adList[position].title
        }
    }

    fun refresh() = notifyDataSetChanged()

    class ViewHolder(view: View?) : RecyclerView.ViewHolder(view) {
        val ivAd: ImageView by bindView(R.id.iv_ad)
        val tvAd: TextView by bindView(R.id.tv_ad)
    }
}
