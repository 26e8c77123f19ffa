/*
 * Passes each click straight to the booking fragment's submitOrder.
 */
package com.galtano.okay.fragment

import android.view.View

class ConfirmBookingClick(private val fragment: BookingFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.submitOrder()
    }
}
