/*
 * Creates a new LinearLayoutManager, vertical by default, from the message fragment's context each
 * time it is invoked.
 */
package com.galtano.okay.fragment

import android.support.v7.widget.LinearLayoutManager

internal class MessageLayoutManagerFactory(private val messageFragment: MessageFragment) : () -> LinearLayoutManager {

    override fun invoke(): LinearLayoutManager {
        return createLayoutManager()
    }

    fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(messageFragment.context)
    }


}
