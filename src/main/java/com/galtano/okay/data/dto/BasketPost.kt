/*
 * Request body that adds a recyclable to the basket with its count, customer and token.
 */
package com.galtano.okay.data.dto

data class BasketPost(val recyclingMaterial: RecyclingMaterial, val number: Int, val customerId: String, val token: String)
