/*
 * Groups a user's editable profile with token and numeric customer id.
 */
package com.galtano.okay.data.dto

data class UserSave(val token: String, val customerId: Long, val name: String, val iconUrl: String, val address: String,
                    val addressDetail: String, val cityName: String, val longitude: String, val latitude: String)
