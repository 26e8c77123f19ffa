/*
 * Asks for one order's detail by number, customer and type.
 */
package com.galtano.okay.data.dto

data class DetailPost(val token: String, val orderNum: Long, val customerId: Long, val type: Int)
