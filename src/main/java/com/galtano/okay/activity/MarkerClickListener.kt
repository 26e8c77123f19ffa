/*
 * Opens the matching info window for a tapped marker, chosen by the "type" string in the marker's
 * extra bundle.
 */
package com.galtano.okay.activity

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.Marker

class MarkerClickListener(private val activity: MapActivity) : BaiduMap.OnMarkerClickListener {
    /**
     * Marker点击回调
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        when (marker.extraInfo.getString("type")) {
            "car" -> activity.setUpCarInfoWindow(marker)
            "house" -> activity.setUpHouseInfoWindow(marker)
        }
        // Markers whose type is neither car nor house open nothing, yet true is still returned.
        return true
    }

}
