/*
 * Supplies NormalActivity with activity_bag, its frame_container and BagFragment as the first
 * fragment, and adds nothing else.
 */
package com.galtano.okay.activity

import com.galtano.okay.R
import com.galtano.okay.base.NormalActivity
import com.galtano.okay.fragment.BagFragment

/**
 * The request for recycling bags (BagFragment), then its confirmation in the same container.
 */
class BagActivity : NormalActivity() {

    override val rootLayoutId: Int = R.layout.activity_bag

    override val fragmentId: Int = R.id.frame_container

    override val fragmentClass: Class<*>? = BagFragment::class.java
}
