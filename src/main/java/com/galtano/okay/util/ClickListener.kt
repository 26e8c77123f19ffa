/*
 * The position is read at click time, so it follows any moves since binding; it can be
 * RecyclerView.NO_POSITION while the adapter is updating.
 */
package com.galtano.okay.util

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * The row click that [listen] registers: hands the holder's current position and view type on.
 */
class ClickListener(private val holder: RecyclerView.ViewHolder, private val event: (position: Int, type: Int) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) = event(holder.adapterPosition, holder.itemViewType)
}
