/*
 * Supplies BaseActivity with activity_express, fl_content_main as the container and
 * ExpressFragment as the first fragment.
 */
package com.galtano.okay.activity

import android.os.Bundle
import com.galtano.okay.R
import com.galtano.okay.base.BaseActivity
import com.galtano.okay.fragment.ExpressFragment
import kotlinx.android.synthetic.main.activity_express.*
import org.jetbrains.anko.onClick

/**
 * Hosts the express form; the contact, coupon and clause pages answer here and go on to the form.
 */
class ExpressActivity : BaseActivity() {
    override val rootLayoutId: Int = R.layout.activity_express
    override val fragmentId: Int = R.id.fl_content_main
    override val fragmentClass: Class<*> = ExpressFragment::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ExpressFinishClick gets this activity for the back arrow; it is set after super.onCreate
        // so av_home can be found.
        av_home.onClick(ExpressFinishClick(this))
    }
}
