/*
 * Handles the cart screen's back click as a function value. It pops the back stack while an
 * EnsureFragment is present and otherwise finishes the activity.
 */
package com.galtano.okay.activity

import android.view.View
import com.galtano.okay.fragment.EnsureFragment

class CartBackClickHandler(val activity: CartActivity):(View?) -> Unit {
    override fun invoke(v: View?) {
        onBackClick(v)
    }

    fun onBackClick(v:View?){
        val ensureFragment = activity.supportFragmentManager.findFragmentByTag(EnsureFragment::class.java.name)
        // The fragment is found by the tag EnsureFragment's class name.
        if (ensureFragment != null) {
            activity.supportFragmentManager.popBackStack()
        } else {
            activity.finish()
        }
    }

}
