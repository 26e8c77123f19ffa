/*
 * Creates a new point search instance from the map SDK on every call.
 */
package com.galtano.okay.activity

import com.baidu.mapapi.search.poi.PoiSearch

object PoiSearchProvider : () -> PoiSearch {
    override fun invoke() = PoiSearch.newInstance()
}
