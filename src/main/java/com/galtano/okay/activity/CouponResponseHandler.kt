/*
 * Receives a coupon response from an Rx stream. On code 200 it appends the returned data to the
 * activity's list and refreshes the adapter; any other code shows the response message in a
 * snackbar on the list view.
 */
package com.galtano.okay.activity

import android.support.v7.widget.RecyclerView
import com.galtano.okay.R
import com.galtano.okay.data.dto.CouponData
import com.galtano.okay.data.dto.ResponseWrapper
import com.galtano.okay.util.snack
import rx.functions.Action1

class CouponResponseHandler(private val activity: CouponActivity) : Action1<ResponseWrapper<CouponData>> {
    override fun call(wrapper: ResponseWrapper<CouponData>) = handleResponse(wrapper)

    fun handleResponse(wrapper: ResponseWrapper<CouponData>) {
        when (wrapper.code) {
            200 -> {
                // This appends rather than replaces, so repeated responses accumulate in the list.
                activity.list.addAll(wrapper.data)
                activity.adapter.refresh()
            }
            else -> (activity.findViewById(R.id.rv_activity) as RecyclerView).snack(wrapper.message)
        }
    }
}
