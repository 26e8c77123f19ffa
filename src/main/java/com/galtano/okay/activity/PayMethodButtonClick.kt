/*
 * Click handler that ignores the clicked view and starts payment through the pay activity's pay
 * method.
 */
package com.galtano.okay.activity

import android.view.View

class PayMethodButtonClick(private val activity: PayMethodActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        view.onClick()
    }

    fun View?.onClick() {
        activity.pay()
    }
}
