/*
 * Supplies BaseActivity with the cart layout, its container and the first fragment, then wires the
 * back arrow.
 */
package com.galtano.okay.activity

import android.os.Bundle
import com.galtano.okay.R
import com.galtano.okay.base.BaseActivity
import com.galtano.okay.fragment.CartFragment
import kotlinx.android.synthetic.main.activity_cart.*
import org.jetbrains.anko.onClick

/**
 * The cart, then its check-out step (EnsureFragment) on the back stack, in fragment_container.
 */
class CartActivity : BaseActivity() {

    override val rootLayoutId: Int
        get() = R.layout.activity_cart

    override val fragmentId: Int
        get() = R.id.fragment_container

    override val fragmentClass: Class<*>?
        get() = CartFragment::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // av_home is looked up in the content view, so this call stays after super.onCreate;
        // CartBackClickHandler decides what back does.
        av_home.onClick(CartBackClickHandler(this))
    }
}
