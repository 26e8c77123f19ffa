/*
 * Supplies BottomTabActivity with activity_wastrel, fl_wastrel, WastrelFragment and the tab bar
 * id, then wires the back arrow and tab changes.
 */
package com.galtano.okay.activity

import android.os.Bundle
import com.galtano.okay.R
import com.galtano.okay.base.BottomTabActivity
import com.galtano.okay.fragment.WastrelFragment
import kotlinx.android.synthetic.main.activity_wastrel.*
import org.jetbrains.anko.onClick

/**
 * The recycling home: WastrelFragment over the tabs promotions, my bag, nearby and basket (the basket
 * tab's hint shows the basket count).
 */
class WastrelActivity : BottomTabActivity() {

    override val rootLayoutId: Int = R.layout.activity_wastrel

    override val fragmentId: Int = R.id.fl_wastrel

    override val fragmentClass: Class<*>? = WastrelFragment::class.java

    override val bottomBarId: Int = R.id.bottom_bar_wastrel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        av_home.onClick(FinishOnClick(this))
        // TabSelectListener gets this activity and takes every tab change; both clicks are set
        // after super.onCreate so their views exist.
        bottom_bar_wastrel.setOnCheckedChangeListener(TabSelectListener(this))
    }
}
