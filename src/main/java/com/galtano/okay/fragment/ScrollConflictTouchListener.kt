/*
 * Keeps the parent from intercepting a touch gesture on this view until ACTION_UP. Returning false
 * still lets the view handle each event.
 */
package com.galtano.okay.fragment

import android.view.MotionEvent
import android.view.View

internal object ScrollConflictTouchListener : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        view?.parent?.requestDisallowInterceptTouchEvent(true)
        if (event?.action == MotionEvent.ACTION_UP) {
            view?.parent?.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

}
