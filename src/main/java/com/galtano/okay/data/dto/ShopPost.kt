/*
 * Pairs a token string with nested Params holding an integer city and a type string.
 */
package com.galtano.okay.data.dto

data class ShopPost(val token: String, val params: Params) {
    data class Params(val city: Int, val type: String)
}
