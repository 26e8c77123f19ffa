/*
 * Wraps one integer city in a var, so equality and hashing follow its current value.
 */
package com.galtano.okay.data.dto

data class ExpressListPost(
        var city: Int
)
