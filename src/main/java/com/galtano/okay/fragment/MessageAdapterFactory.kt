/*
 * Builds a new MessageAdapter over the message fragment's results list each time it is invoked.
 */
package com.galtano.okay.fragment

import com.galtano.okay.adapter.MessageAdapter

internal class MessageAdapterFactory(private val messageFragment: MessageFragment) : () -> MessageAdapter {

    override fun invoke(): MessageAdapter {
        return createAdapter()
    }

    fun createAdapter(): MessageAdapter {
        return MessageAdapter(messageFragment.results)
    }
}
