/*
 * Asks for one mall page; pageSize defaults to 10 items.
 */
package com.galtano.okay.data.dto

data class MallPost(val pageIndex: Int, val pageSize: Int = 10, val token: String)
