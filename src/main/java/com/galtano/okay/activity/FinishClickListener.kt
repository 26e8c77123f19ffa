/*
 * Click handler that closes the DeliveryActivity it was built for, whichever view was tapped.
 */
package com.galtano.okay.activity

import android.view.View

class FinishClickListener(private val activity: DeliveryActivity) : (View?) -> Unit {
    override fun invoke(item: View?) {
        onClick(item)
    }

    private fun onClick(item: View?) {
        activity.finish()
    }
}
