package com.galtano.okay.fragment

import android.widget.TextView

import com.galtano.okay.R

internal class MallThirdTextProvider(private val mallFragment: MallFragment) : () -> TextView {

    override fun invoke(): TextView {
        return findThirdTextView()
    }

    /**
     * Throws when the fragment has no activity or tv_person is absent.
     */
    fun findThirdTextView() = mallFragment.activity!!.findViewById(R.id.tv_person) as TextView
}
