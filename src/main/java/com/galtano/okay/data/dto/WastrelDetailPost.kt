package com.galtano.okay.data.dto

/**
 * orderNum and customerId are Longs, unlike the String id in UserPost.
 */
data class WastrelDetailPost(val token: String, val orderNum: Long, val customerId: Long)
