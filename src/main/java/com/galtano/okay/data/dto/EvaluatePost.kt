/*
 * Identifies an order, its salesman and business type as one value.
 */
package com.galtano.okay.data.dto

data class EvaluatePost(val orderNum: Long, val salesMan: Long, val bizType: Int)
