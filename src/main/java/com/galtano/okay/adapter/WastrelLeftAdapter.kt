/*
 * Lists recyclable categories in one column, each row shown as selected or not from its category's
 * checked flag. The selection is kept in the RecListData items and not in the views, so whatever
 * changes checked must also have this adapter rebind. Each new holder gets one click handler,
 * built on this adapter.
 */
package com.galtano.okay.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.RecListData
import com.galtano.okay.toolkit.CartView
import com.galtano.okay.util.inflate
import com.galtano.okay.util.listen
import kotterknife.bindView

/**
 * The categories of recyclables; a tap checks that one alone ([CategorySelectLambda]) and hands its
 * position to [listener].
 */
class WastrelLeftAdapter(val _list: List<RecListData>, val listener: CartView.OnNumberChangeListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = _list.size

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? =
            ViewHolder(parent?.inflate(R.layout.item_wastrel_left)).listen(CategorySelectLambda(this))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is ViewHolder) {
            holder.tvLeft.text = _list[position].typeName
            // Set on every bind so that a reused row drops the selected look of the category it
            // showed before.
            holder.tvLeft.isSelected = _list[position].checked
        }
    }

    class ViewHolder(view: View?) : RecyclerView.ViewHolder(view) {
        val tvLeft: TextView by bindView(R.id.tv_wastrel_left)
    }
}
