/*
 * Carries a star rating for an order, with token and type.
 */
package com.galtano.okay.data.dto

data class EvaluateUpdate(val token: String, val bizType: Int, val orderId: Long, val stars: Int)
