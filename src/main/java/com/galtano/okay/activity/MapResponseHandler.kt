/*
 * Applies LocationReceiver's nearby-recovery response to MapActivity. Code 200 appends the cars
 * and houses and redraws both marker sets, and other codes show the server message in a snackbar
 * over the map.
 */
package com.galtano.okay.activity

import android.view.View
import com.galtano.okay.R
import com.galtano.okay.data.dto.MapBean
import com.galtano.okay.util.snack
import rx.functions.Action1

class MapResponseHandler(
        internal val locationReceiver: LocationReceiver
) : Action1<Any> {
    override fun call(response: Any?) {
        handleMapResponse(response as MapBean)
    }

    /**
     * 处理获取周边回收品
     */
    private fun handleMapResponse(mapBean: MapBean) {
        when (mapBean.code) {
            200 -> {
                val activity = locationReceiver.activity
                // The lists are appended to and never cleared, so each response adds to what
                // earlier location fixes loaded.
                activity.carList.addAll(mapBean.data.recoveryCar)
                activity.houseList.addAll(mapBean.data.recoveryHouse)
                activity.setUpCarMarker()
                activity.setUpHouseMarker()
            }
            else -> locationReceiver.activity.findViewById<View>(R.id.mv_baidu).snack(mapBean.message)
        }
    }
}
