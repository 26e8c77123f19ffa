/*
 * Pairs an integer city id with an integer type as one immutable value.
 */
package com.galtano.okay.data.dto

data class ExpressionPost(val cityId: Int, val type: Int)
