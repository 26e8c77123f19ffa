/*
 * Click handler that finishes the given activity, ignoring the clicked view.
 */
package com.galtano.okay.base

import android.view.View

internal class FinishOnClick(private val activity: BaseActivity) : (View?) -> Unit {
    override fun invoke(view: View?) = activity.finish()
}
