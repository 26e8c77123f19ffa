package com.galtano.okay.activity

import com.galtano.okay.adapter.DoubleAdapter

/**
 * Initialize the adapter for activities
 * that will be displayed for users.
 */
class DoubleAdapterFactory(private val activity: DoubleActivity) : () -> DoubleAdapter {
    override fun invoke(): DoubleAdapter = DoubleAdapter(
            context = activity,
            topics = activity.getList())
}
