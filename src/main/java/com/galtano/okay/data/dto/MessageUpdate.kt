/*
 * Sets a customer's push value, given as an int, with token.
 */
package com.galtano.okay.data.dto

data class MessageUpdate(val token: String, val customerId: String, val push: Int)
