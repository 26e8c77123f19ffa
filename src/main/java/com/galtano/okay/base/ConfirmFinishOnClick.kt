/*
 * Click handler that ends the activity with result RESULT_OK.
 */
package com.galtano.okay.base

import android.support.v7.app.AppCompatActivity
import android.view.View

internal class ConfirmFinishOnClick(private val activity: BaseActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        // The result is set before finishing so that the caller receives it.
        activity.setResult(AppCompatActivity.RESULT_OK)
        activity.finish()
    }
}
