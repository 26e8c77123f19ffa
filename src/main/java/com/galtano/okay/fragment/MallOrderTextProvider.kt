/*
 * Looks up tv_order in MallFragment's activity on every invocation; the search covers the whole
 * activity layout, and nothing is cached.
 */
package com.galtano.okay.fragment

import android.widget.TextView

import com.galtano.okay.R

internal class MallOrderTextProvider(private val mallFragment: MallFragment) : () -> TextView {

    override fun invoke(): TextView {
        return findOrderTextView()
    }

    /**
     * Throws when the fragment has no activity or tv_order is absent.
     */
    fun findOrderTextView() = mallFragment.activity!!.findViewById(R.id.tv_order) as TextView
}
