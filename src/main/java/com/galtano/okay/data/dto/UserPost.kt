/*
 * Pairs a token with a String id as one immutable data-class value.
 */
package com.galtano.okay.data.dto

data class UserPost(val token: String, val id: String)
