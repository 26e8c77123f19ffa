package com.galtano.okay.activity

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.model.LatLng

class MapClickListener(private val activity: MapActivity) : BaiduMap.OnMapClickListener {
    override fun onMapClick(p0: LatLng?) {
        activity.baiduMap?.hideInfoWindow()
    }

    override fun onMapPoiClick(p0: MapPoi?): Boolean {
        return false
    }

}
