/*
 * Opens DelegateDetailActivity for a tapped order row, reaching the fragment through the adapter
 * factory that created this action.
 */
package com.galtano.okay.fragment

import android.content.Intent
import android.os.Bundle
import com.galtano.okay.activity.DelegateDetailActivity
import com.galtano.okay.data.dto.DelegateOrderBean

internal class OrderClickAction(private val owner: DelegateOrderAdapterFactory) : (DelegateOrderBean.DataEntity.ResultEntity) -> Unit {
    override fun invoke(result: DelegateOrderBean.DataEntity.ResultEntity) = openOrderDetail(result)

    fun openOrderDetail(result: DelegateOrderBean.DataEntity.ResultEntity) {
        // Only the order number travels, under the "orderNum" key, in a bundle attached to an
        // explicit intent started from the fragment.
        val bundle = Bundle()
        bundle.putString("orderNum", result.orderNo)
        owner.fragment.startActivity(Intent(owner.fragment.activity, DelegateDetailActivity::class.java).putExtras(bundle))
    }
}
