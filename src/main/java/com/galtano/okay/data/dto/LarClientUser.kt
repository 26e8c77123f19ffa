package com.galtano.okay.data.dto

/**
 * Wraps a single string id, and two instances are equal exactly when their ids match.
 */
data class LarClientUser(val id:String)
