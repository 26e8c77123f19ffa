/*
 * Click handler that ignores the view and hides the map activity's info window, doing nothing
 * while the map is null.
 */
package com.galtano.okay.activity

import android.view.View

class MapHideInfoWindowClick(private val activity: MapActivity): (View?) -> Unit {
    override fun invoke(view: View?) {
        view.onClick()
    }

    fun View?.onClick() {
        activity.baiduMap?.hideInfoWindow()
    }
}
