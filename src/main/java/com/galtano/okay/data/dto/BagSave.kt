package com.galtano.okay.data.dto

data class BagSave(val larClientUserAddress: LarClientUserAddressId, val source: String, val remark: String,
                   val customerId: String, val city: String) {
    data class LarClientUserAddressId(val id: String)
}
