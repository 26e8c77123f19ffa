/*
 * Request body for a buy-for-me order. Every field except city is text, so costs such as
 * estimateCost and totalCost must be formatted as strings before sending.
 */
package com.galtano.okay.data.dto

data class DelegatePost(val token: String, val source: String, val city: Int, val customerId: String,
                        val receiver: String, val buyType: String, val shop: String, val goodsName: String,
                        val scheduleDate: String, val scheduleTime: String, val estimateCost: String,
                        val distance: String, val serviceCost: String, val coupon: String, val saveMoney: String,
                        val totalCost: String, val payType: String, val remarkText: String)
