/*
 * Builds a two-level list: each row shows a category name above its own vertical RecyclerView of
 * that category's recyclables. cbClick is passed unchanged to every inner adapter, so a tap in any
 * category ends in the same callback with the RecData tapped.
 */
package com.galtano.okay.adapter

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.RecData
import com.galtano.okay.data.dto.RecListData
import com.galtano.okay.util.inflate
import kotterknife.bindView

/**
 * One row per category: its name over its recyclables ([WastrelRightAdapter]); cbClick receives the
 * recyclable tapped.
 */
class WastrelNestedAdapter(val context: Context, val _list: List<RecListData>, val cbClick: (RecData) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = _list.size

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? =
            ViewHolder(parent?.inflate(R.layout.item_wastrel_nested))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is ViewHolder) {
            holder.tvNested.text = _list[position].typeName
            // A new layout manager and a new inner adapter are made on every bind. A reused row
            // therefore never keeps the previous category's items, but the inner list is rebuilt
            // each time its row is bound.
            holder.rvNested.layoutManager = LinearLayoutManager(context)
            holder.rvNested.adapter = WastrelRightAdapter(_list[position].recyclingMaterials, cbClick)
        }
    }

    class ViewHolder(view: View?) : RecyclerView.ViewHolder(view) {
        val tvNested: TextView by bindView(R.id.tv_wastrel_nested)
        val rvNested: RecyclerView by bindView(R.id.rv_wastrel_nested)
    }
}
