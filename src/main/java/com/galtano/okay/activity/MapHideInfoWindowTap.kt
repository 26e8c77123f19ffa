package com.galtano.okay.activity

import android.view.View

class MapHideInfoWindowTap(private val activity: MapActivity): (View?) -> Unit {
    override fun invoke(view: View?) {
        view.onClick()
    }

    /**
     * Ignores the tapped view; a null baiduMap makes this a no-op.
     */
    fun View?.onClick() {
        activity.baiduMap?.hideInfoWindow()
    }
}
