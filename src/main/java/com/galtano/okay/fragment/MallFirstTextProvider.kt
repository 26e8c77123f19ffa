package com.galtano.okay.fragment

import android.widget.TextView

import com.galtano.okay.R

internal class MallFirstTextProvider(private val mallFragment: MallFragment) : () -> TextView {

    override fun invoke(): TextView {
        return findFirstTextView()
    }

    /**
     * Throws when the fragment has no activity or tv_my_bag is absent.
     */
    fun findFirstTextView() = mallFragment.activity!!.findViewById(R.id.tv_my_bag) as TextView
}
