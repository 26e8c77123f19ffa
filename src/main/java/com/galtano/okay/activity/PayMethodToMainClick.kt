/*
 * Click handler that opens the main screen and then finishes the pay activity, so back navigation
 * does not return to it.
 */
package com.galtano.okay.activity

import android.view.View
import org.jetbrains.anko.startActivity

class PayMethodToMainClick(private val activity: PayMethodActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        view.onClick()
    }

    fun View?.onClick() {
        activity.startActivity<MainActivity>()
        activity.finish()
    }
}
