/*
 * Groups one express order into an immutable value: caller, sender, company, goods, schedule,
 * coupon, saving and remark, all text except city.
 */
package com.galtano.okay.data.dto

data class ExpressPost(val token: String, val source: String, val city: Int, val customerId: String,
                       val sender: String, val expressCompanyId: String, val goodsType: String, val goodsWeight: String,
                       val scheduleDate: String, val scheduleTime: String, val coupon: String, val saveMoney: String,
                       val remarkText: String)
