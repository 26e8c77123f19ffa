/*
 * Finds the tv_message TextView in the message fragment's host activity on each call, and throws
 * when there is no activity.
 */
package com.galtano.okay.fragment

import android.widget.TextView

import com.galtano.okay.R

internal class MessageCountTextProvider(private val messageFragment: MessageFragment) : () -> TextView {

    override fun invoke(): TextView {
        return findMessageTextView()
    }

    fun findMessageTextView() = messageFragment.activity!!.findViewById(R.id.tv_message) as TextView
}
