package com.galtano.okay.data.dto

/**
 * Wraps one integer city that, unlike in ExpressListPost, cannot be reassigned after construction.
 */
data class MapPost(
        val city:Int
)
