/*
 * On a back click, finishes the web activity with RESULT_OK and an intent whose "type" extra is 3,
 * which the calling activity receives as its result.
 */
package com.galtano.okay.activity

import android.content.Intent
import android.view.View

class WebBackClickHandler(private val activity: WebActivity):(View?) -> Unit {
    override fun invoke(v: View?) {
        finishWithResult(v)
    }

    fun finishWithResult(v:View?){
        val intent = Intent().putExtra("type", 3)
        activity.setResult(android.app.Activity.RESULT_OK, intent)
        activity.finish()
    }

}
