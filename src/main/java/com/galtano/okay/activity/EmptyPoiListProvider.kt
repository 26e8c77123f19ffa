/*
 * Supplies a new, empty mutable list of map point results on every call.
 */
package com.galtano.okay.activity

import com.baidu.mapapi.search.core.PoiInfo

object EmptyPoiListProvider : () -> ArrayList<PoiInfo> {
    override fun invoke() = ArrayList<PoiInfo>()
}
