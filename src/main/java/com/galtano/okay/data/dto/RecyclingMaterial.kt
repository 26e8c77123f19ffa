package com.galtano.okay.data.dto

/**
 * @description：垃圾回收请求参数实体类
 */
data class RecyclingMaterial(val id: String)
