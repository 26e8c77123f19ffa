/*
 * Pairs a token with an Int source, which is 3 unless the caller passes another.
 */
package com.galtano.okay.data.dto

data class VersionPost(val token: String, val source: Int = 3)
