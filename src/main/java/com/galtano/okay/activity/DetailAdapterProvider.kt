/*
 * Each invocation builds a WastrelDetailAdapter over the detail activity's list property.
 */
package com.galtano.okay.activity

import com.galtano.okay.adapter.WastrelDetailAdapter

class DetailAdapterProvider(private val activity: WastrelDetailActivity) : () -> WastrelDetailAdapter {
    override fun invoke() = createAdapter()

    fun createAdapter() = WastrelDetailAdapter(activity.list)

}
