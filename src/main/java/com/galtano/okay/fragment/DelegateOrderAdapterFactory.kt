/*
 * Builds a DelegateOrderAdapter over the order fragment's list, giving row clicks an
 * OrderClickAction that reaches the fragment through this factory.
 */
package com.galtano.okay.fragment

import com.galtano.okay.adapter.DelegateOrderAdapter

internal class DelegateOrderAdapterFactory(val fragment: DelegateOrderFragment) : () -> DelegateOrderAdapter {

    override fun invoke(): DelegateOrderAdapter = createAdapter()


    fun createAdapter(): DelegateOrderAdapter =
            DelegateOrderAdapter(fragment.list, OrderClickAction(this))
}
