/*
 * Hides any open info window when the map itself is tapped, and reports POI taps as not handled.
 */
package com.galtano.okay.activity

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.model.LatLng

class MapClickListener(private val activity: MapActivity) : BaiduMap.OnMapClickListener {
    override fun onMapClick(latLng: LatLng?) {
        activity.baiduMap?.hideInfoWindow()
    }

    override fun onMapPoiClick(poi: MapPoi?): Boolean {
        return false
    }

}
