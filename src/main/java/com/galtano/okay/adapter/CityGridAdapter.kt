/*
 * Grid over the city list passed in; each row's checked flag marks its cell, and taps go to
 * CityPickHandler.
 */
package com.galtano.okay.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.activity.CityActivity
import com.galtano.okay.data.dto.CityData
import com.galtano.okay.util.inflate
import com.galtano.okay.util.listen
import kotterknife.bindView

/**
 * The city cells; a tap picks that city through [CityPickHandler].
 */
class CityGridAdapter(val activity: CityActivity, val cityList: MutableList<CityData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = cityList.size

    /**
     * The handler is attached once, when the holder is created, not on each bind; each holder gets
     * its own CityPickHandler.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? =
            ViewHolder(parent?.inflate(R.layout.item_city)).listen(CityPickHandler(this)::onCitySelected)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is ViewHolder) {
            holder.tvCity.text = cityList[position].regionName
            // Set on every bind, so a recycled cell never keeps another city's highlight.
            holder.tvCity.isSelected = cityList[position].checked
        }
    }

    class ViewHolder(view: View?) : RecyclerView.ViewHolder(view) {
        val tvCity: TextView by bindView(R.id.tv_city)
    }
}
