/*
 * Groups a recycling submission: user, app and source, phone, city, token, address, images and the
 * basket items.
 */
package com.galtano.okay.data.dto

data class SubmitBasket(val userName: String, val app: Int, val source: String, val phone: String,
                        val customerId: String, val city: Int, val token: String,
                        val larClientUserAddress: LarClientUserAddress, val recyclingImg: List<RecyclingImg>,
                        val items: List<BasketBean.DataEntity>)
