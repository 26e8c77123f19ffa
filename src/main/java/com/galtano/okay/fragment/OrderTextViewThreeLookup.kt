/*
 * Supplier that looks up the tv_three view in the OrderFragment's activity on each call; the cast
 * throws if it is missing.
 */
package com.galtano.okay.fragment

import android.widget.TextView
import com.galtano.okay.R

internal class OrderTextViewThreeLookup(private val orderFragment: OrderFragment) : () -> TextView {
    override fun invoke(): TextView {
        return getTextView()
    }

    fun getTextView(): TextView {
        return orderFragment.activity.findViewById(R.id.tv_three) as TextView
    }
}
