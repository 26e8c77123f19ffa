/*
 * Request body that changes the contact with this id; the other fields are the same as in
 * ContactAdd.
 */
package com.galtano.okay.data.dto

data class ContactUpdate(val token: String, val id: String, val userName: String, val contact: String,
                         val address: String, val region: String, val detail: String, val latitude: String,
                         val longitude: String, val defaultEnable: Int, val larClientUser: LarClientUser)
