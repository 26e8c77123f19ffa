/*
 * Looks up tv_person in MallFragment's activity on every invocation; the search covers the whole
 * activity layout, not only the fragment's view, and nothing is cached.
 */
package com.galtano.okay.fragment

import android.widget.TextView

import com.galtano.okay.R

internal class MallPersonTextProvider(private val mallFragment: MallFragment) : () -> TextView {

    override fun invoke(): TextView {
        return findPersonTextView()
    }

    /**
     * Throws when the fragment has no activity or tv_person is absent.
     */
    fun findPersonTextView() = mallFragment.activity!!.findViewById(R.id.tv_person) as TextView
}
