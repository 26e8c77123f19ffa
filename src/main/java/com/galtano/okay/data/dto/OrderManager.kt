package com.galtano.okay.data.dto

/**
 * @description：订单返回参数实体类
 */
data class OrderManager(val orderId: String)
