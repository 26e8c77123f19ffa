/*
 * Rows of the message centre from the list passed in. The list is kept as the same object, so
 * callers add messages to it and notify.
 */
package com.galtano.okay.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.MessageBean
import com.galtano.okay.util.fmtDateMessage
import com.galtano.okay.util.inflate
import kotterknife.bindView

/**
 * The messages of the message centre, one row each: date, title and content.
 */
class MessageAdapter(val _list: MutableList<MessageBean.DataEntity.ResultEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = _list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is ViewHolder) {
            // createDate is shown through fmtDateMessage, not as stored.
            holder.tvDate.text = _list[position].createDate.fmtDateMessage()
            holder.tvTitle.text = _list[position].title
            // The content is set in full; whether it is cut short is up to item_message.
            holder.tvContent.text = _list[position].content
        }
    }

    /**
     * Each holder binds its three views lazily through kotterknife, on first access.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? = ViewHolder(parent?.inflate(R.layout.item_message))

    class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        val tvDate: TextView by bindView(R.id.tv_date_message)
        val tvTitle: TextView by bindView(R.id.tv_title_message)
        val tvContent: TextView by bindView(R.id.tv_content_message)
    }
}
