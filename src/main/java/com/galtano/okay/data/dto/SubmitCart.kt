/*
 * Groups a customer's cart items with date, city, token and address.
 */
package com.galtano.okay.data.dto

data class SubmitCart(val customerId: String, val date: String, val city: Int, val token: String,
                      val larClientUserAddress: LarClientUserAddress, val shoppingCarts: List<CartBean.DataEntity>)
