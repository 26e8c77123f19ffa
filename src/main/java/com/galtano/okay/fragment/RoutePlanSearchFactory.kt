/*
 * Function object that returns whatever RoutePlanSearch.newInstance from the Baidu map SDK gives
 * on each invocation.
 */
package com.galtano.okay.fragment

import com.baidu.mapapi.search.route.RoutePlanSearch

object RoutePlanSearchFactory : () -> RoutePlanSearch {

    override fun invoke(): RoutePlanSearch {
        return createRoutePlanSearch()
    }

    fun createRoutePlanSearch(): RoutePlanSearch {
        return RoutePlanSearch.newInstance()
    }
}
