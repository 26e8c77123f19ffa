/*
 * Confirms ContactActivity by finishing it with RESULT_OK and an Intent whose "type" extra is 3,
 * for the caller that started it.
 */
package com.galtano.okay.activity

import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.view.View

class ContactConfirmClick(private val activity: ContactActivity) : (View?) -> Unit {

    override fun invoke(view: View?) = confirm(view)

    fun confirm(view: View?) {
        val intent = Intent().putExtra("type", 3)
        activity.setResult(AppCompatActivity.RESULT_OK, intent)
        activity.finish()
    }

}
