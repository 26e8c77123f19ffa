package com.galtano.okay.fragment

import android.view.MotionEvent
import android.view.View

internal object ScrollConflictTouchListener : View.OnTouchListener {

    /**
     * Stops the parent intercepting touches until the finger lifts; returning false keeps normal
     * view handling.
     */
    override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
        p0?.parent?.requestDisallowInterceptTouchEvent(true)
        if (p1?.action == MotionEvent.ACTION_UP) {
            p0?.parent?.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

}
