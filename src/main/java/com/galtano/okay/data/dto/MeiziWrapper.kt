package com.galtano.okay.data.dto

/**
 * @description：meizi数据封装
 */
data class MeiziWrapper<T>(val error: Boolean, val results: List<T>)
