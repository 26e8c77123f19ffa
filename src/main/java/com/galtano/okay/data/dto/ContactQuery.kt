/*
 * Request body for one page of a user's contacts for a city and area type.
 */
package com.galtano.okay.data.dto

data class ContactQuery(val token: String, val pageIndex: Int, val pageSize: Int, val params: Params) {
    data class Params(val city: String, val areaType: Int)
}
