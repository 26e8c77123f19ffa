package com.galtano.okay.fragment

import com.baidu.mapapi.search.route.RoutePlanSearch

/**
 * Each call returns a new RoutePlanSearch instead of a shared one.
 */
internal object RoutePlanSearchFactory2 : () -> RoutePlanSearch {

    override fun invoke(): RoutePlanSearch = RoutePlanSearch.newInstance()

}
