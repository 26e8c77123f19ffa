/*
 * Data class carrying a single integer city value, with generated equality.
 */
package com.galtano.okay.data.dto

data class AroundPost(val city: Int)
