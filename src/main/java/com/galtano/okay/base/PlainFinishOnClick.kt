package com.galtano.okay.base

import android.view.View

/**
 * Works like FinishOnClick but for PlainActivity. The result stays at its default.
 */
internal class PlainFinishOnClick(private val activity: PlainActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        activity.finish()
    }
}
