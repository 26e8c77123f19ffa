/*
 * Looks up tv_my_bag in MallFragment's activity on every invocation; the search covers the whole
 * activity layout, not only the fragment's view, and nothing is cached.
 */
package com.galtano.okay.fragment

import android.widget.TextView

import com.galtano.okay.R

internal class MallMyBagTextProvider(private val mallFragment: MallFragment) : () -> TextView {

    override fun invoke(): TextView {
        return findMyBagTextView()
    }

    /**
     * Throws when the fragment has no activity or tv_my_bag is absent.
     */
    fun findMyBagTextView() = mallFragment.activity!!.findViewById(R.id.tv_my_bag) as TextView
}
