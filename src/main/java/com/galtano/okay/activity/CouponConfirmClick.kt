/*
 * Confirms CouponActivity the same way as the contact confirm: it finishes with RESULT_OK and an
 * Intent whose "type" extra is 3.
 */
package com.galtano.okay.activity

import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.view.View

class CouponConfirmClick(private val activity: CouponActivity) : (View?) -> Unit {
    override fun invoke(view: View?) = confirm(view)

    fun confirm(view: View?) {
        val intent = Intent().putExtra("type", 3)
        activity.setResult(AppCompatActivity.RESULT_OK, intent)
        activity.finish()
    }
}
