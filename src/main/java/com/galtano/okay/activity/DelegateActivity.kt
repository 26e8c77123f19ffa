/*
 * Supplies BaseActivity with activity_delegate, its fragment_container and DelegateFragment, and
 * wires only the back arrow.
 */
package com.galtano.okay.activity

import android.os.Bundle
import com.galtano.okay.R
import com.galtano.okay.base.BaseActivity
import com.galtano.okay.fragment.DelegateFragment
import kotlinx.android.synthetic.main.activity_delegate.*
import org.jetbrains.anko.onClick

/**
 * Hosts the buy-for-me form.
 */
class DelegateActivity : BaseActivity() {
    override val rootLayoutId: Int = R.layout.activity_delegate
    override val fragmentId: Int = R.id.fragment_container
    override val fragmentClass: Class<*> = DelegateFragment::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back arrow goes to BackOrFinishHandler, which gets this activity; it is wired after
        // super.onCreate so av_home exists.
        av_home.onClick(BackOrFinishHandler(this))
    }
}
