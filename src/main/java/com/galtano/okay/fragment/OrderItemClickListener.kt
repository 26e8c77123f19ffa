/*
 * Item-click handler for the order list that takes the clicked order entry and opens
 * WastrelDetailActivity for it, starting it from the fragment held by the owning
 * WastrelOrderAdapterFactory.
 */
package com.galtano.okay.fragment

import android.content.Intent
import android.os.Bundle
import com.galtano.okay.activity.WastrelDetailActivity
import com.galtano.okay.data.dto.WastrelOrderBean

class OrderItemClickListener(private val owner: WastrelOrderAdapterFactory) :
        (WastrelOrderBean.DataEntity.ResultEntity) -> Unit {
    override fun invoke(it: WastrelOrderBean.DataEntity.ResultEntity) = openOrderDetail(it)

    fun openOrderDetail(it: WastrelOrderBean.DataEntity.ResultEntity) {
        val bundle = Bundle()
        // The detail screen receives the entry's orderId under the key "orderNum", not "orderId".
        bundle.putString("orderNum", it.orderId)
        owner.fragment.startActivity(
                Intent(owner.fragment.activity, WastrelDetailActivity::class.java).putExtras(bundle))
    }
}
