package com.galtano.okay.activity

import android.view.View

internal class FinishOnClick(private val activity: WastrelActivity) : (View?) -> Unit {
    override fun invoke(p1: View?) {
        activity.finish()
    }

}
