/*
 * Shows a list of coupons as ticket cards and, in choose mode, returns the tapped coupon to the
 * calling activity. onBindViewHolder picks a ticket background and stamp from each item's useType
 * and fills in the amount and validity dates. onCreateViewHolder attaches one click handler per
 * holder, and that handler reads _list at the clicked position.
 */
package com.galtano.okay.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.CouponData
import com.galtano.okay.util.fmtDateTitle
import com.galtano.okay.util.inflate
import com.galtano.okay.util.listen
import com.galtano.okay.util.snack
import kotterknife.bindView

/**
 * _list is held by reference, so the caller can change it and then call refresh. _type selects the
 * click behaviour, and only "choose" is acted on.
 */
class CouponAdapter(val activity: Activity, val _list: MutableList<CouponData>, val _type: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return _list.size
    }

    /**
     * Redraws every row, because changes to _list are not reported item by item.
     */
    fun refresh() = notifyDataSetChanged()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        when (holder) {
            is CouponAdapter.ViewHolder -> {
                // Every branch sets both the ticket and the stamp, so a recycled holder never
                // keeps the look of the row it showed before.
                when (_list[position].useType) {
                    "可用" -> {
                        holder.coupon_ticket.background = activity.resources.getDrawable(R.mipmap.ticket_bg_green)
                        holder.stamp_coupon.background = activity.resources.getDrawable(R.mipmap.stamp_available)
                    }
                    "已使用" -> {
                        holder.coupon_ticket.background = activity.resources.getDrawable(R.mipmap.ticket_bg_grey)
                        holder.stamp_coupon.background = activity.resources.getDrawable(R.mipmap.stamp_used)
                    }
                    "过期" -> {
                        holder.coupon_ticket.background = activity.resources.getDrawable(R.mipmap.ticket_bg_grey)
                        holder.stamp_coupon.background = activity.resources.getDrawable(R.mipmap.stamp_out_of_date)
                    }
                    else -> {
                        holder.coupon_ticket.background = activity.resources.getDrawable(R.mipmap.ticket_bg_grey)
                        // A resource id of 0 removes the stamp background when useType matches
                        // none of the known values.
                        holder.stamp_coupon.setBackgroundResource(0)
                    }
                }
                holder.price_coupon.text = _list[position].amount
                // Builds the text "start-end" from the formatted releaseDate and expireDate.
                holder.validate_date.text = "${_list[position].releaseDate.toLong().fmtDateTitle()}-" +
                                           "${_list[position].expireDate.toLong().fmtDateTitle()}"

            }
        }
    }

    /**
     * The position reaches the click lambda through listen and is used to index _list when the tap
     * happens, not when the holder is bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        // In "choose" mode a usable coupon is returned to the calling activity
        return ViewHolder(parent?.inflate(R.layout.item_coupon)).listen { pos, _ ->
            when(_type){
                "choose"->{
                    // Only a coupon whose useType matches the first bind case, the one with the
                    // green ticket, is returned; any other shows a snackbar.
                    when(_list[pos].useType){
                        "可用" -> {
                            val intent = Intent()
                            intent.putExtra("coupon", _list[pos])
                            // The result is set before finish so that the calling activity
                            // receives the coupon under the "coupon" extra.
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                        else -> { parent?.snack("请选择可用的优惠券") }
                    }
                }
            }
        }
    }

    /**
     * Views are found lazily by id through bindView on the inflated item view.
     */
    class ViewHolder(view: View?) : RecyclerView.ViewHolder(view) {
        val coupon_ticket: RelativeLayout by bindView(R.id.rl_coupon_ticket)
        val price_coupon: TextView by bindView(R.id.tv_price_coupon)
        val validate_date: TextView by bindView(R.id.tv_validate_date)
        val stamp_coupon: ImageView by bindView(R.id.iv_stamp_coupon)

    }
}
