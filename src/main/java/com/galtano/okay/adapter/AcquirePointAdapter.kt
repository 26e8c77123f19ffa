/*
 * Shows a list of point-earning orders, one row per entry, with the finish date, a label for the
 * order source, a nested list of recycled items and the points awarded. Each row is created from
 * item_acquire, and onBindViewHolder fills it from the entry at the same index in _list. The
 * nested list is rebuilt from childOrders on every bind.
 */
package com.galtano.okay.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.PointBean
import com.galtano.okay.util.fmtDateDetail
import com.galtano.okay.util.inflate
import kotterknife.bindView

class AcquirePointAdapter(val _list : MutableList<PointBean.DataEntity.OrderManagersEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {

        return ViewHolder(parent?.inflate(R.layout.item_acquire))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if(holder is ViewHolder){
            holder.tvTime.text = _list[position].finishDate.fmtDateDetail()
            // Only source ids 1, 2 and 3 get their own label, and any other id, such as 0 or 4,
            // falls to the else label.
            holder.tvType.text = when(_list[position].orderSourceId){
                1 -> "预约回收"
                2 -> "固定回收"
                3 -> "二维码回收"
                else -> "未知"
            }
            // Holders are recycled, so sub-rows left from an earlier entry must be cleared, or
            // they would pile up under this one.
            holder.llClass.removeAllViews()
            _list[position].childOrders.forEach {
                // A fresh sub-row is inflated for each child order, so a TextView that is not set
                // below keeps the text from the layout.
                val itemView = View.inflate(holder.llClass.context,R.layout.item_acquire_sub,null)
                val tvClassification = itemView.findViewById(R.id.tv_classification_acquire) as TextView
                val tvGoodsName = itemView.findViewById(R.id.tv_name_acquire) as TextView

                // Only entries with a recycling material are shown
                if(it.recyclingMaterial!=null) {
                    // When the type is null, the classification keeps its layout text, but the row
                    // is still added.
                    if(it.recyclingMaterial.recyclingTypeId!=null) {
                        tvClassification.text = it.recyclingMaterial.recyclingTypeId.typeName
                    }
                    tvGoodsName.text = it.recyclingMaterial.goodsName
                    // A child order with a null recyclingMaterial adds no sub-row. For example,
                    // three child orders with one null material give two sub-rows.
                    holder.llClass.addView(itemView)
                }

            }
            holder.tvPoint.text = _list[position].integral.toString()

        }
    }

    override fun getItemCount(): Int {

        return _list.size
    }

    /**
     * Each view is looked up by bindView when it is first used.
     */
    class ViewHolder(view: View?) : RecyclerView.ViewHolder(view){
        val tvTime : TextView by bindView(R.id.tv_time_acquire)
        val tvType : TextView by bindView(R.id.tv_type_acquire)
        val llClass : LinearLayout by bindView(R.id.ll_point_class)
        val tvPoint : TextView by bindView(R.id.tv_point_acquire)
    }
}
