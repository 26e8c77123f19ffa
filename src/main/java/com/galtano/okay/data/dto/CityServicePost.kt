/*
 * Request body for one page of services in the city with this int id.
 */
package com.galtano.okay.data.dto

data class CityServicePost(val pageIndex: Int, val pageSize: Int = 10, val extendMap: ExtendMap) {
    data class ExtendMap(val city: Int)
}
