/*
 * Handles a click by opening MapActivity's phone dialog through showSuccess, ignoring the clicked
 * view.
 */
package com.galtano.okay.activity

import android.view.View

import com.galtano.okay.util.showSuccess

class ShowNoticeClickListener(private val activity: MapActivity) : (View?) -> Unit {
    override fun invoke(v: View?) {
        activity.phoneDialog.showSuccess("")
    }
}
