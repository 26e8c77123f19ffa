/*
 * Request body that saves a bag request for a customer in a city.
 */
package com.galtano.okay.data.dto

data class BagSave(val larClientUserAddress: LarClientUserAddress, val source: String, val remark: String,
                   val customerId: String, val city: String)
