/*
 * Data class pairing a token string with a customer id string.
 */
package com.galtano.okay.data.dto

data class CouponPost(val token: String,
                      val customerId: String)
