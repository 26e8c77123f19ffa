/*
 * Asks for bookable times of a type; pageIndex defaults to 1.
 */
package com.galtano.okay.data.dto

data class TimePost(val token: String, val pageIndex: Int = 1, val extendMap: ExtendMap) {
    data class ExtendMap(val type: Int)
}
