/*
 * Unlike the other screens, it names no fragment class: pay() builds PayMethodFragment from the
 * intent's extras and puts it in rl_fragment.
 */
package com.galtano.okay.activity

import android.os.Bundle
import com.galtano.okay.R
import com.galtano.okay.base.BaseActivity
import com.galtano.okay.fragment.PayMethodFragment
import kotlinx.android.synthetic.main.activity_paymethod.*
import org.jetbrains.anko.onClick

/**
 * Pays a new buy-for-me order ("freeBuy") or an unpaid one again ("repay") in rl_fragment; the payment
 * screen answers here and goes on to the fragment.
 */
class PayMethodActivity : BaseActivity() {
    override val rootLayoutId: Int = R.layout.activity_paymethod

    override val fragmentId: Int = R.id.rl_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        av_home.onClick(PayMethodToMainClick(this))
        // Runs only on a fresh start; after recreation the fragment manager restores the fragment
        // together with its state.
        if (savedInstanceState == null) pay()
    }

    /** Shows the pay methods for the order this screen was started with. */
    fun pay() {
        val fragment = PayMethodFragment()
        // The activity's extras become the fragment's arguments.
        fragment.arguments = IntentExtrasProvider(this)()
        // Added without a back-stack entry.
        supportFragmentManager.beginTransaction().replace(fragmentId, fragment).commit()
    }
}
