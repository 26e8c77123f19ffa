package com.galtano.okay.fragment

import android.widget.TextView

class TextViewProvider(private val fragment: BasketFragment) : () -> TextView {
    override fun invoke(): TextView {
        return findTextView()
    }

    fun findTextView(): TextView {
        return fragment.activity.findViewById(2131755648) as TextView
    }
}
