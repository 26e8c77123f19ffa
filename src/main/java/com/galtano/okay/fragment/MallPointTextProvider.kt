/*
 * Looks up the tv_point_mall TextView in the mall fragment's host activity each time it is
 * invoked.
 */
package com.galtano.okay.fragment

import android.widget.TextView

import com.galtano.okay.R

internal class MallPointTextProvider(private val mallFragment: MallFragment) : () -> TextView {

    override fun invoke(): TextView {
        return findPointMallTextView()
    }

    fun findPointMallTextView(): TextView {
        // The !! throws if the fragment is not attached, because activity is null then.
        return mallFragment.activity!!.findViewById(R.id.tv_point_mall) as TextView
    }

}
