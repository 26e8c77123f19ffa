/*
 * Immutable value carrying one non-null string id; equality compares that id.
 */
package com.galtano.okay.data.dto

data class RecPost(
    val id: String
)
