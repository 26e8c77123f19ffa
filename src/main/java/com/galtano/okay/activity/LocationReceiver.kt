/*
 * Reacts to each Baidu location fix by moving the my-location marker and centering the map there
 * at zoom 15. It then requests the recyclable cars and houses for the current city, and
 * MapResponseHandler turns the reply into markers. Every fix issues a new request.
 */
package com.galtano.okay.activity

import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.galtano.okay.data.dto.MapPost
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getCityId
import rx.functions.Action1

class LocationReceiver(internal val activity: MapActivity) : BDLocationListener {
    /**
     * 处理定位信息，显示定位位置，并调用接口获取周围可回收的车和房
     */
    override fun onReceiveLocation(location: BDLocation) {
        // 构造定位数据
        val locData = MyLocationData.Builder()
                .accuracy(location.radius)
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(0.0F).latitude(location.latitude)
                .longitude(location.longitude).build()
        // 设置定位数据
        activity.baiduMap?.setMyLocationData(locData)

        val point = LatLng(locData.latitude, locData.longitude)
        val status = MapStatus.Builder().target(point).zoom(15.0f).build()
        val update = MapStatusUpdateFactory.newMapStatus(status)
        activity.baiduMap?.setMapStatus(update)

        val cityId = getCityId()
        val observable = SoundModel.getMap(MapPost(cityId))
        // The subscription is registered with the activity through addSubscription. Failures go
        // only to PrintlnFunction, and nothing is shown to the user.
        activity.addSubscription(observable.subscribe(
                MapResponseHandler(this),
                Action1<Throwable>(PrintlnFunction)
        ))
    }
}
