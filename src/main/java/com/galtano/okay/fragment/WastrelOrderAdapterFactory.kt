/*
 * Supplier that builds a WastrelOrderAdapter over the WastrelOrderFragment's resultList, with item
 * clicks going to an OrderItemClickListener that reaches the fragment through this factory.
 */
package com.galtano.okay.fragment

import com.galtano.okay.adapter.WastrelOrderAdapter

class WastrelOrderAdapterFactory(val fragment: WastrelOrderFragment) : () -> WastrelOrderAdapter {
    override fun invoke(): WastrelOrderAdapter = createAdapter()

    fun createAdapter() = with(fragment) {
        WastrelOrderAdapter(resultList, OrderItemClickListener(this@WastrelOrderAdapterFactory))
    }
}
