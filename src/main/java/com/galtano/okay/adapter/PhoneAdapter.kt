/*
 * Shows phone numbers as plain text rows. Each new holder gets its click handler once, built on
 * this adapter rather than on a row, and binding only writes the number at that position into the
 * row's text view.
 */
package com.galtano.okay.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.util.inflate
import com.galtano.okay.util.listen
import kotterknife.bindView

/**
 * The service phones; a tap dials through [DialPhoneLambda].
 */
class PhoneAdapter(override val context: Context, val list: MutableList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ContextHolder {

    /**
     * Counts list as it is now; the list is the caller's own object, so changes made to it
     * elsewhere change what the rows show.
     */
    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? =
            ViewHolder(parent?.inflate(R.layout.item_phone)).listen(DialPhoneLambda(this))

    /**
     * A holder of any other type, or a null one, is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is ViewHolder) holder.tvPhone.text = list[position]
    }

    class ViewHolder(view: View?) : RecyclerView.ViewHolder(view) {
        val tvPhone: TextView by bindView(R.id.tv_phone_item)
    }
}
