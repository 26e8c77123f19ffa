/*
 * Supplies BaseActivity with activity_delivery, its fragment_container and DeliveryFragment as the
 * first fragment.
 */
package com.galtano.okay.activity

import android.os.Bundle
import com.galtano.okay.R
import com.galtano.okay.base.BaseActivity
import com.galtano.okay.fragment.DeliveryFragment
import kotlinx.android.synthetic.main.activity_delivery.*
import org.jetbrains.anko.onClick

/**
 * Hosts the same-city delivery form in fragment_container.
 */
class DeliveryActivity : BaseActivity() {
    override val rootLayoutId: Int = R.layout.activity_delivery
    override val fragmentId: Int = R.id.fragment_container
    override val fragmentClass: Class<*> = DeliveryFragment::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FinishClickListener gets this activity for the back arrow; it is set after
        // super.onCreate so av_home is in the content view.
        av_home.onClick(FinishClickListener(this))
    }
}
