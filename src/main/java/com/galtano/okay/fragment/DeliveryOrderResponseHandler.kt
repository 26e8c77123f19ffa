/*
 * Consumes one page of delivery orders. On code 200 it appends the results to the fragment's list,
 * refreshes the adapter, clears the loading flag and advances the page counter.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.RecyclerView
import com.galtano.okay.R
import com.galtano.okay.data.dto.DeliveryOrderBean
import com.galtano.okay.util.snack
import rx.functions.Action1

class DeliveryOrderResponseHandler<in T>(
        private val fragment: DeliveryOrderFragment
) : Action1<Any?> {

    override fun call(t: Any?) {
        handleOrderList(t as DeliveryOrderBean)
    }

    fun handleOrderList(deliveryOrderBean: DeliveryOrderBean) {
        when (deliveryOrderBean.code) {
            200 -> {
                fragment.list.addAll(deliveryOrderBean.data.result)
                fragment.adapter.notifyDataSetChanged()
                fragment.isLoadingMore = false
                fragment.page++
            }

            else -> fragment.view!!.findViewById<RecyclerView>(R.id.rv_recycler).snack(deliveryOrderBean.message)
        }
    }

}
