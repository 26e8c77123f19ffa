/*
 * Each call searches anew for the cart tip TextView through the fragment's host activity, not
 * through the fragment's own view.
 */
package com.galtano.okay.fragment

import android.widget.TextView
import com.galtano.okay.R

internal class TipViewProvider(private val fragment:CartFragment) :()-> TextView {
    override fun invoke(): TextView {
        return findTipView()
    }

    fun findTipView(): TextView {
        return fragment.activity.findViewById<TextView>(R.id.tv_cart_tip)
    }

}
