/*
 * Generic wrapper that pairs a status code, success flag and message with a payload of any type T.
 */
package com.galtano.okay.data.dto

data class ResponseResult<T>(val code: Int,
                             val success: Boolean,
                             val message: String,
                             val data: T)
