package com.galtano.okay.data.dto

/**
 * @description：垃圾回收返回参数实体类
 */
data class RecyclingImg(val imgUrl: String)
