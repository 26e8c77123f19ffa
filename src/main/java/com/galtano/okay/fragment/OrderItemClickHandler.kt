/*
 * Opens the detail screen for a tapped order, passing its orderNo under the orderNum key.
 */
package com.galtano.okay.fragment

import android.content.Intent
import android.os.Bundle
import com.galtano.okay.activity.ExpressDetailActivity
import com.galtano.okay.data.dto.ExpressOrderBean

class OrderItemClickHandler(val parent: OrderAdapterFactory) : (ExpressOrderBean.DataEntity.ResultEntity) -> Unit {
    override fun invoke(order: ExpressOrderBean.DataEntity.ResultEntity) {
        this.onOrderItemClick(order)
    }

    fun onOrderItemClick(it: ExpressOrderBean.DataEntity.ResultEntity) {
        val bundle = Bundle()
        bundle.putString("orderNum", it.orderNo)
        // The fragment is reached through the factory's fragment property, and its activity is the
        // intent's context.
        parent.fragment.startActivity(Intent(parent.fragment.activity, ExpressDetailActivity::class.java).putExtras(bundle))
    }
}
