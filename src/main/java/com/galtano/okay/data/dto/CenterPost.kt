/*
 * Request body for the centre page, naming the user by customer id and token.
 */
package com.galtano.okay.data.dto

data class CenterPost(val token: String, val customerId: String)
