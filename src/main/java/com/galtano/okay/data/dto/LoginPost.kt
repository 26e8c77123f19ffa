package com.galtano.okay.data.dto

/**
 * Bundles the account, password and app UUID strings into one immutable value.
 */
data class LoginPost(val userAccount: String, val passWord: String, val appUUID: String)
