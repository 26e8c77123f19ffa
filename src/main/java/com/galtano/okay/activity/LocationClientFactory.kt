/*
 * Supplies MapActivity with a Baidu LocationClient bound to the application context rather than
 * the activity's context.
 */
package com.galtano.okay.activity

import com.baidu.location.LocationClient

class LocationClientFactory(private val activity: MapActivity) : () -> LocationClient {
    /**
     * 创建定位客户端
     */
    override fun invoke(): LocationClient {
        return LocationClient(activity.applicationContext)
    }
}
