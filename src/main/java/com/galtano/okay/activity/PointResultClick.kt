/*
 * Click handler that returns RESULT_OK with a "type" extra of 3 to the activity's caller, then
 * closes it.
 */
package com.galtano.okay.activity

import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.view.View

class PointResultClick(private val activity: PointActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        view.onClick()
    }

    fun View?.onClick() {
        activity.setResult(AppCompatActivity.RESULT_OK, Intent().putExtra("type", 3))
        activity.finish()
    }
}
