/*
 * Two-page state pager over one PointBean.DataEntity: page 0 builds AcquirePointFragment from
 * orderManagers, and page 1 builds ConsumePointFragment from integralConsumptions, each passed
 * under the "list" argument key.
 */
package com.galtano.okay.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.galtano.okay.data.dto.PointBean
import com.galtano.okay.fragment.AcquirePointFragment
import com.galtano.okay.fragment.ConsumePointFragment
import org.jetbrains.anko.support.v4.withArguments

class PointPagerAdapter(fm: FragmentManager?,
                        val data: PointBean.DataEntity) : FragmentStatePagerAdapter(fm) {

    /**
     * This count must match the positions handled in getItem and getPageTitle.
     */
    override fun getCount() = 2

    override fun getItem(position: Int): Fragment? {
        var fragment: Fragment
        // Each call builds a new fragment, and any position outside 0..1 throws
        // IllegalArgumentException.
        when (position) {
            0 -> {
                fragment = AcquirePointFragment().withArguments("list" to data.orderManagers)
            }
            1 -> {
                fragment = ConsumePointFragment().withArguments("list" to data.integralConsumptions)
            }
            else -> throw IllegalArgumentException()
        }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Other positions get an empty title rather than an exception.
        return when (position) {
            0 -> "获得积分"
            1 -> "消费积分"
            else -> ""
        }
    }

}
