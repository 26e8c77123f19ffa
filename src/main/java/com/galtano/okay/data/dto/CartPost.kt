/*
 * Request body that adds a commodity, sent by id only, to the cart with a count.
 */
package com.galtano.okay.data.dto

data class CartPost(val commodity: Commodity, val number: Int, val customerId: String, val token: String) {
    data class Commodity(val id: String)
}
