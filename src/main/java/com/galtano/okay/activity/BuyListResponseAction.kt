/*
 * Applies a buy list page response to the activity. On code 200 it appends the results, refreshes
 * the adapter, clears the loading flag, stores the total count and advances the page. Any other
 * code shows a snackbar.
 */
package com.galtano.okay.activity

import android.support.v7.widget.RecyclerView
import com.galtano.okay.R
import com.galtano.okay.data.dto.BuyListBean
import com.galtano.okay.util.snack
import rx.functions.Action1

class BuyListResponseAction<T>(private val activity: BuyListActivity) : Action1<Any> {

    override fun call(response: Any) {
        // The cast is unchecked, so a value that is not a BuyListBean throws ClassCastException.
        handleResponse(response as BuyListBean)
    }


    fun handleResponse(response: BuyListBean) {
        when (response.code) {
            200 -> {
                activity.list.addAll(response.data.result)
                activity.adapter.notifyDataSetChanged()
                activity.loading = false
                activity.totalCount = response.data.totalCount
                ++activity.page
            }
            else -> activity.findViewById<RecyclerView>(R.id.rv_activity).snack("")
        }
    }

}
