package com.galtano.okay.data.dto

/**
 * orderNo and userId are Longs, unlike the String id in UserPost.
 */
data class WastrelDetailPost(val token: String, val orderNo: Long, val userId: Long)
