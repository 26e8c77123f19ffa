/*
 * Builds the order adapter over the fragment's list, passing a click handler that reaches the
 * fragment through this factory.
 */
package com.galtano.okay.fragment

import com.galtano.okay.adapter.ExpressOrderAdapter

class OrderAdapterFactory(val fragment: ExpressOrderFragment) : () -> ExpressOrderAdapter {
    override fun invoke(): ExpressOrderAdapter {
        return this.createAdapter()
    }

    fun createAdapter(): ExpressOrderAdapter {
        return ExpressOrderAdapter(fragment.list, OrderItemClickHandler(this))
    }
}
