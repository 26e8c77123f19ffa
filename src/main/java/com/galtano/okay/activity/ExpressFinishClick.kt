/*
 * Click callback that only closes the ExpressActivity; the clicked view is ignored.
 */
package com.galtano.okay.activity

import android.view.View

class ExpressFinishClick(val activity: ExpressActivity) : (View?) -> Unit{
    override fun invoke(view: View?) {
        finishOnClick(view)
    }

    private fun finishOnClick(view: View?) {
        activity.finish()
    }
}
