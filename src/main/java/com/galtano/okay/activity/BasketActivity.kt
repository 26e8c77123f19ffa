/*
 * Supplies NormalActivity with activity_basket, its fragment_container and BasketFragment as the
 * first fragment, and adds no behaviour of its own.
 */
package com.galtano.okay.activity

import com.galtano.okay.R
import com.galtano.okay.base.NormalActivity
import com.galtano.okay.fragment.BasketFragment

/**
 * The recycling basket (BasketFragment), then the booking of its checked items in the same container.
 */
class BasketActivity : NormalActivity() {

    override val rootLayoutId: Int = R.layout.activity_basket

    override val fragmentId: Int = R.id.fragment_container

    override val fragmentClass: Class<*>? = BasketFragment::class.java
}
