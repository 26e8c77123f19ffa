/*
 * Handles point search results for the search screen. A missing result shows a snackbar on the top
 * input field. Otherwise the activity's list is refilled with the matching points and the adapter
 * is refreshed.
 */
package com.galtano.okay.activity

import android.widget.EditText
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiResult
import com.galtano.okay.R
import com.galtano.okay.util.getCity
import com.galtano.okay.util.snack

class PoiSearchResultListener(val activity: SearchActivity): OnGetPoiSearchResultListener {
    override fun onGetPoiDetailResult(result: PoiDetailResult?) {

    }

    override fun onGetPoiResult(result: PoiResult?) {
        // A null result and a result whose point list is null are both treated as "not found", and
        // the list is left unchanged.
        if(result == null || result.allPoi == null) {
            (activity.findViewById(R.id.et_top) as EditText).snack("未找到相关结果")
            return
        }

        // Clearing first drops the previous search's entries. If nothing passes the filter, the
        // list ends up empty.
        activity.getList().clear()
        // Keep only point results with an address in the current city
        activity.getList().addAll(result.allPoi.filter {
            !it.city.isNullOrBlank() && it.city == getCity() &&
                    !it.address.isNullOrBlank() && it.type == PoiInfo.POITYPE.POINT
        })
        activity.getAdapter().refresh()
    }


}
