/*
 * Opens EstimateActivity for the current express order, passing its type, order number, order id
 * and salesman as named extras.
 */
package com.galtano.okay.activity

import android.view.View

import org.jetbrains.anko.startActivity

class ExpressEstimateClick(val owner: ExpressDetailResponseAction) : (View?) -> Unit {

    override fun invoke(view: View?) {
        jumpToEstimate(view)
    }

    private fun jumpToEstimate(view: View?) {
        val activity = owner.activity
        val extras = arrayOf("type" to activity.type,
                "orderNum" to activity.orderNum.toLong(),
                "order" to activity.orderId,
                "salesMan" to activity.salesMan)
        // The pair array is spread into the vararg extras, so each pair becomes one Intent extra.
        activity.startActivity<EstimateActivity>(*extras)
    }
}
