package com.galtano.okay.base

import android.support.v7.app.AppCompatActivity
import android.view.View

internal class PlainConfirmFinishOnClick(private val activity: PlainActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        // setResult has to come before finish() for the caller to receive RESULT_OK.
        activity.setResult(AppCompatActivity.RESULT_OK)
        activity.finish()
    }
}
