/*
 * On each focus change, gained or lost, reads the weight editor's number. Anything below 1 is
 * raised to 1 and the money is recalculated: 0.5 becomes 1. A value of 1 or more is left alone and
 * triggers no recalculation.
 */
package com.galtano.okay.fragment

import android.view.View
import com.galtano.okay.R
import com.galtano.okay.toolkit.CartEditView

class WeightFocusListener(private val fragment: DeliveryFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // the weight never drops below 1
        if (fragment.view.findViewById<CartEditView>(R.id.cev_weight_delivery).getNumber() < 1) {
            fragment.view.findViewById<CartEditView>(R.id.cev_weight_delivery).setNumber(1)
            fragment.invokeStartCalculateMoney()
        }
    }
}
