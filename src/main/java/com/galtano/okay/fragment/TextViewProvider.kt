/*
 * Finds the menu TextView through the basket fragment's activity on each call, and the cast throws
 * if that view is missing.
 */
package com.galtano.okay.fragment

import android.widget.TextView
import com.galtano.okay.R

class TextViewProvider(private val fragment: BasketFragment) : () -> TextView {
    override fun invoke(): TextView {
        return findTextView()
    }

    fun findTextView(): TextView {
        return fragment.activity.findViewById(R.id.tv_menu) as TextView
    }
}
