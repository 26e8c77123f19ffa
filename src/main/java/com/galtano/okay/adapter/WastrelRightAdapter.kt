/*
 * Lists goods as rows of an image, a name and a checkbox image, and reports a picked item to the
 * caller through cbClick. The adapter hands the callback to every ViewHolder it creates, and
 * bindRight picks the checkbox drawable and the click behaviour from the item's checked flag. That
 * flag lives on the shared RecData objects, so a click's change shows in the drawable the next
 * time the row is bound.
 */
package com.galtano.okay.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.RecData
import com.galtano.okay.util.inflate
import com.galtano.okay.util.loadUrl
import kotterknife.bindView
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.onClick

class WastrelRightAdapter(val _list: List<RecData>,
                          val cbClick: (RecData) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is ViewHolder) holder.bindRight(_list[position])
    }

    override fun getItemCount() = _list.size

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? = ViewHolder(parent?.inflate(R.layout.item_wastrel_right), cbClick)

    /**
     * The holder keeps the callback so a row can report a click without a reference back to the
     * adapter.
     */
    class ViewHolder(itemView: View?, val cbClick: (RecData) -> Unit) : RecyclerView.ViewHolder(itemView) {
        val cbRight: ImageView by bindView(R.id.cb_wastrel_right)
        val ivRight: ImageView by bindView(R.id.iv_wastrel_right)
        val tvRight: TextView by bindView(R.id.tv_wastrel_right)
        val llRight: LinearLayout by bindView(R.id.ll_wastrel_right)

        fun bindRight(recData: RecData) {
            // The image and name are set on every bind, so a recycled row shows the new item.
            ivRight.loadUrl(recData.imgUrl)
            tvRight.text = recData.goodsName
            if (recData.checked) {
                cbRight.backgroundResource = R.drawable.btn_selected_recycle
                // A recycled row drops the click it had for an unchecked item.
                llRight.setOnClickListener(null)
            } else {
                cbRight.backgroundResource = R.drawable.btn_unselected_recycle
                // Only unchecked items react to clicks; a click marks the item as checked
                llRight.onClick {
                    // The callback runs before the flag is set, so it still sees the item as
                    // unchecked; for example, a first click on an unchecked item calls cbClick
                    // once and then sets checked to true.
                    cbClick(recData)
                    recData.checked = true
                }
            }
        }

    }
}
