/*
 * Builds a BuyListAdapter over the buy list activity's list, so the factory can be passed as a
 * plain function value.
 */
package com.galtano.okay.activity

import com.galtano.okay.adapter.BuyListAdapter

class BuyListAdapterFactory(private val activity: BuyListActivity) : () -> BuyListAdapter {
    override fun invoke(): BuyListAdapter {
        return createAdapter()
    }


    fun createAdapter(): BuyListAdapter {
        return BuyListAdapter(activity, activity.list)
    }

}
