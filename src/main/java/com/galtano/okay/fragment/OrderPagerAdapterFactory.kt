/*
 * Creates an OrderPagerAdapter on the order fragment's child fragment manager, so its pages are
 * nested inside that fragment.
 */
package com.galtano.okay.fragment

import com.galtano.okay.adapter.OrderPagerAdapter

internal class OrderPagerAdapterFactory(private val orderFragment: OrderFragment) : () -> OrderPagerAdapter {

    override fun invoke(): OrderPagerAdapter {
        return createPagerAdapter()
    }

    fun createPagerAdapter() = OrderPagerAdapter(orderFragment.childFragmentManager)

}
