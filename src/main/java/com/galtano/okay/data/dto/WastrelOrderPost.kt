/*
 * Asks for one page of a customer's orders; ten by default.
 */
package com.galtano.okay.data.dto

data class WastrelOrderPost(val token: String, val pageIndex: Int, val pageSize: Int = 10, val params: Params) {
    data class Params(val customerId: String)
}
