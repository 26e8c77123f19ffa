package com.galtano.okay.fragment

import com.galtano.okay.adapter.FragPagerAdapter

internal class OrderPagerAdapterFactory(private val orderFragment: OrderFragment) : () -> FragPagerAdapter {

    override fun invoke(): FragPagerAdapter {
        return createPagerAdapter()
    }

    /**
     * The child fragment manager makes the pages belong to orderFragment, not the activity.
     */
    fun createPagerAdapter() = FragPagerAdapter(orderFragment.childFragmentManager)

}
