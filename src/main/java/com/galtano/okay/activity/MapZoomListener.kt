/*
 * Hides MapActivity's info window when a status change moves the zoom by at least 0.2. It compares
 * the zoom saved at the start of the change with the zoom at its finish, so pans that keep the
 * zoom leave the window open.
 */
package com.galtano.okay.activity

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus

class MapZoomListener(private val activity: MapActivity) : BaiduMap.OnMapStatusChangeListener {
    var zoomStart = 0F
    var zoomFinish = 0F

    /**
     * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
     * @param status 地图当前状态
     */
    override fun onMapStatusChangeStart(status: MapStatus?) {
        zoomStart = status?.zoom as Float
    }

    /**
     * 地图状态变化中
     * @param status 当前地图状态
     */
    override fun onMapStatusChange(status: MapStatus?) {}

    /**
     * 地图状态改变结束
     * @param status 地图状态改变结束后的地图状态
     */
    override fun onMapStatusChangeFinish(status: MapStatus?) {
        zoomFinish = status?.zoom as Float
        // For example, zooming from 15.0 to 15.1 keeps the window open, while zooming from 15.0 to
        // 16.0 hides it.
        if (Math.abs(zoomFinish - zoomStart) >= 0.2) {
            activity.baiduMap?.hideInfoWindow()
        }
    }

}
