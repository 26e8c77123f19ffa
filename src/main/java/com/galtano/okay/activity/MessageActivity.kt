/*
 * Overrides only the fragment class; the layout and container are whatever NormalActivity
 * provides.
 */
package com.galtano.okay.activity

import com.galtano.okay.base.NormalActivity
import com.galtano.okay.fragment.MessageFragment

/**
 * The message centre: MessageFragment in NormalActivity's frame.
 */
class MessageActivity : NormalActivity() {
    override val fragmentClass: Class<*>
        get() = MessageFragment::class.java
}
