/*
 * Requests a new money calculation from the delivery fragment every time the weight editor's
 * number changes, whatever the new value is.
 */
package com.galtano.okay.fragment

import com.galtano.okay.toolkit.CartEditView

class WeightChangeListener(private val fragment: DeliveryFragment) : CartEditView.OnNumberChangeListener {
    override fun onNumberChange(number: Double) {
        fragment.invokeStartCalculateMoney()
    }
}
