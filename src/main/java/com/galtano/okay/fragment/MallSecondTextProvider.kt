package com.galtano.okay.fragment

import android.widget.TextView

import com.galtano.okay.R

internal class MallSecondTextProvider(private val mallFragment: MallFragment) : () -> TextView {

    override fun invoke(): TextView {
        return findSecondTextView()
    }

    /**
     * Throws when the fragment has no activity or tv_order is absent.
     */
    fun findSecondTextView() = mallFragment.activity!!.findViewById(R.id.tv_order) as TextView
}
