/*
 * Request body that cancels an order, giving a type and reason, for the customer and token.
 */
package com.galtano.okay.data.dto

data class CancelOrder(val token: String, val orderId: Long, val type: Int, val reason: String, val customerId: String)
