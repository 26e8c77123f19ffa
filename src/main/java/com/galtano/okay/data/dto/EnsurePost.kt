/*
 * Holds a token and an order number as one immutable value with generated equality.
 */
package com.galtano.okay.data.dto

data class EnsurePost(val token: String, val orderNo: String)
