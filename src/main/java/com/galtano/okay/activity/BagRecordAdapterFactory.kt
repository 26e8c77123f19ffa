/*
 * Supplies, on each call, a new BagAdapter built from the BagRecordActivity's current list.
 */
package com.galtano.okay.activity

import com.galtano.okay.adapter.BagAdapter

internal class BagRecordAdapterFactory(val activity : BagRecordActivity) : () -> BagAdapter{
    fun createAdapter() : BagAdapter{
        return BagAdapter(activity.list)
    }


    override fun invoke(): BagAdapter {
        return createAdapter()
    }

}
