/*
 * Click callback that steps back within a DelegateActivity.
 */
package com.galtano.okay.activity

import android.view.View

internal class BackOrFinishHandler(val activity : DelegateActivity) : (View?) -> Unit{
    override fun invoke(view : View?) {
        onBackClick(view)
    }

    fun onBackClick(v : View?){
        // With one back-stack entry or none left, it finishes the activity instead.
        if (activity.supportFragmentManager.backStackEntryCount > 1) activity.supportFragmentManager.popBackStack()
        else activity.finish()
    }
}
