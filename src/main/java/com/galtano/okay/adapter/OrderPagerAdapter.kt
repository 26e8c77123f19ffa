/*
 * Supplies a pager with four order-list pages, one per service. FragmentStatePagerAdapter may drop
 * pages that are out of view and call getItem again when they come back.
 */
package com.galtano.okay.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.galtano.okay.fragment.DelegateOrderFragment
import com.galtano.okay.fragment.DeliveryOrderFragment
import com.galtano.okay.fragment.ExpressOrderFragment
import com.galtano.okay.fragment.WastrelOrderFragment

/**
 * fm goes straight to FragmentStatePagerAdapter, which adds and removes the pages with it.
 */
class OrderPagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm) {

    /**
     * Must equal the number of branches in getItem and getPageTitle, because any position outside
     * 0..3 throws.
     */
    override fun getCount() = 4

    /**
     * Builds a new fragment on every call; keep positions aligned with the titles below.
     */
    override fun getItem(position: Int): Fragment? = when (position) {
        0 -> WastrelOrderFragment() // 卖废品
        1 -> ExpressOrderFragment() // 寄快递
        2 -> DelegateOrderFragment() // 帮我买
        3 -> DeliveryOrderFragment() // 同城送
        else -> throw IllegalArgumentException()
    }

    /**
     * Titles follow the same order as getItem; for example, position 2 gives DelegateOrderFragment
     * and the title 帮我买.
     */
    override fun getPageTitle(position: Int): CharSequence? = when (position) {
        0 -> "卖废品"
        1 -> "寄快递"
        2 -> "帮我买"
        3 -> "同城送"
        else -> throw IllegalArgumentException()
    }

}
