/*
 * On click, sets RESULT_OK with a "type" extra of 3 on the confirm fragment's activity before
 * finishing it, so the launching screen receives that result.
 */
package com.galtano.okay.fragment

import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.view.View

internal class ConfirmClickListener(private val fragment:ConfirmFragment):(View)->Unit {
    override fun invoke(view: View) {
        onConfirm(view)
    }

    fun onConfirm(view: View) {
        fragment.activity.setResult(AppCompatActivity.RESULT_OK, Intent().putExtra("type", 3))

        fragment.activity.finish()
    }

}
