/*
 * Two read-only values: the Baidu POI results to pick from and the activity that receives the
 * pick.
 */
package com.galtano.okay.adapter

import android.app.Activity
import com.baidu.mapapi.search.core.PoiInfo

/**
 * The places AddressPickLambda picks from and the screen it closes with the pick.
 */
interface AddressPickerHost {
    val addresses: List<PoiInfo>
    val activity: Activity
}
