/*
 * Looks up the tv_title TextView in EnsureFragment's host activity, so the fragment must be
 * attached.
 */
package com.galtano.okay.fragment

import android.widget.TextView
import com.galtano.okay.R
import org.jetbrains.anko.find

class TitleViewProvider(private val fragment: EnsureFragment) : Function0<TextView> {
    override fun invoke(): TextView {
        return fragment.activity!!.find<TextView>(R.id.tv_title)
    }
}
