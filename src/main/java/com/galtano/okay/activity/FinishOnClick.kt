/*
 * A click callback that finishes the WastrelActivity, whatever view was clicked.
 */
package com.galtano.okay.activity

import android.view.View

internal class FinishOnClick(private val activity: WastrelActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        activity.finish()
    }

}
