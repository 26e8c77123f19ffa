/*
 * Builds the delivery order list adapter over the fragment's list and sends item clicks to the
 * order detail screen.
 */
package com.galtano.okay.fragment

import android.content.Intent
import android.os.Bundle
import com.galtano.okay.activity.DeliveryDetailActivity
import com.galtano.okay.adapter.DeliveryOrderAdapter
import com.galtano.okay.data.dto.DeliveryOrderBean

class DeliveryAdapterFactory(
        private val fragment: DeliveryOrderFragment
) : () -> DeliveryOrderAdapter {

    override fun invoke(): DeliveryOrderAdapter {
        // A clicked entry's orderNo is passed in the extras under the key "orderNum" when
        // DeliveryDetailActivity is started.
        return DeliveryOrderAdapter(fragment.list, { it: DeliveryOrderBean.DataEntity.ResultEntity ->
            val bundle = Bundle()
            bundle.putString("orderNum", it.orderNo)
            fragment.startActivity(Intent(fragment.activity, DeliveryDetailActivity::class.java).putExtras(bundle))
        })
    }

}
