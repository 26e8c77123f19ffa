/*
 * Groups one delivery order into an immutable value: the caller's token and ids, sender and
 * receiver, goods, schedule, payment and costs, all text except city.
 */
package com.galtano.okay.data.dto

data class DeliveryPost(val token: String, val source: String, val city: Int, val customerId: String,
                        val senderId: String, val receiverId: String, val goodsName: String, val goodsWeight: String,
                        val distance: String, val scheduleDate: String, val scheduleTime: String, val totalCost: String,
                        val payWay: String, val coupon: String, val discount: String, val remark: String, val finalCost: String)
