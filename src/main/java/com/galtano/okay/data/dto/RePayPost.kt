/*
 * Immutable value holding a token, an order serial number and a payment type, all non-null
 * strings.
 */
package com.galtano.okay.data.dto

data class RePayPost(
    val token: String, val orderNo: String,//订单流水号
    val payType: String//支付类型
)
