/*
 * Listens to a wheel picker and acts only on a selection. The scrolling and scroll-state callbacks
 * are left empty.
 */
package com.galtano.okay.dialog

import com.galtano.okay.toolkit.core.AbstractWheelPicker

/**
 * The time wheel of [DateDialog]: the time the wheel settles on is the dialog's time.
 */
internal class WheelChangeListener(private val dialog: DateDialog) : AbstractWheelPicker.OnWheelChangeListener {
    override fun onWheelScrolling(deltaX: Float, deltaY: Float) {
    }

    override fun onWheelSelected(index: Int, data: String?) {
        // A null entry sets the time to an empty string instead of leaving the previous pick in
        // place.
        dialog.time = data ?: ""
    }

    override fun onWheelScrollStateChanged(state: Int) {
    }
}
