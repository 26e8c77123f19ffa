/*
 * Click callback that returns RESULT_OK with an Intent whose "type" extra is 3 to the
 * DoubleActivity's caller, then closes that activity.
 */
package com.galtano.okay.activity

import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.view.View

class DoubleResultClickHandler(val activity: DoubleActivity) : (View?) -> Unit {

    override fun invoke(view: View?) {
        sendResultAndFinish(view)
    }

    private fun sendResultAndFinish(view: View?) {
        val intent = Intent().putExtra("type", 3)
        activity.setResult(AppCompatActivity.RESULT_OK, intent)
        activity.finish()
    }
}
