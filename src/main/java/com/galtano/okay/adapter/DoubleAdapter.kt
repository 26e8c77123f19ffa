/*
 * Adapter over the promotions list it is given: each row shows an image and a title, and refresh
 * redraws after the list changes.
 */
package com.galtano.okay.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.ActBean
import com.galtano.okay.util.inflate
import com.galtano.okay.util.listen
import com.galtano.okay.util.loadUrl
import kotterknife.bindView

/**
 * The promotions; a tap opens the promotion's page through [ActDetailClick].
 */
class DoubleAdapter(val context: Context, topics: MutableList<ActBean.DataEntity.ResultEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The same list object that was passed in, not a copy, so changes to it show after refresh().
     */
    val items = topics

    override fun getItemCount(): Int = items.size

    /**
     * One ActDetailClick per created holder, attached once rather than on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? =
            ViewHolder(parent?.inflate(R.layout.item_act)).listen(ActDetailClick(this)::openDetail)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is ViewHolder) {
            holder.ivAct.loadUrl(items[position].imgUrl)
            holder.tvAct.text = items[position].title
        }
    }

    /**
     * Redraws every row; call it after changing items.
     */
    fun refresh() = notifyDataSetChanged()

    class ViewHolder(view: View?) : RecyclerView.ViewHolder(view) {
        val ivAct: ImageView by bindView(R.id.iv_act)
        val tvAct: TextView by bindView(R.id.tv_act)
    }
}
