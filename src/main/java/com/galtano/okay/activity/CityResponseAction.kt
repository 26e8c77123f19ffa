/*
 * Applies a city response to the city activity. Code 200 replaces the list contents and refreshes
 * the grid adapter. Any other code shows the response message in a snackbar.
 */
package com.galtano.okay.activity

import android.support.v7.widget.RecyclerView
import com.galtano.okay.R
import com.galtano.okay.data.dto.CityData
import com.galtano.okay.data.dto.ResponseWrapper
import com.galtano.okay.util.snack
import rx.functions.Action1

class CityResponseAction(private val activity: CityActivity) : Action1<Any> {

    override fun call(response: Any) {
        handleResponse(response as ResponseWrapper<CityData>)
    }


    fun handleResponse(response: ResponseWrapper<CityData>) {
        when (response.code) {
            200 -> {
                // Clearing first makes each successful response a full replacement rather than an
                // append.
                activity.list.clear()
                activity.list.addAll(response.data)
                activity.adapterCity.notifyDataSetChanged()
            }
            else -> activity.findViewById<RecyclerView>(R.id.rv_activity).snack(response.message)
        }
    }
}
