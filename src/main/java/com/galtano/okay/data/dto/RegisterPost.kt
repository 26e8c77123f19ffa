/*
 * Groups phone, code, password and recommendation as one immutable text value.
 */
package com.galtano.okay.data.dto

data class RegisterPost(val phone: String, val code: String, val passWord: String, val recommendation: String)
