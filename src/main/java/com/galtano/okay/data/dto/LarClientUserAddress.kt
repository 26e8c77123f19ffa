package com.galtano.okay.data.dto

/**
 * Holds one string id, with equality, hashing and copy generated from it alone.
 */
data class LarClientUserAddress(val id:String)
