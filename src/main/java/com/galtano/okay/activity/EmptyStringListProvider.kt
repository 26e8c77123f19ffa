/*
 * Supplies a new, empty mutable list of strings on every call.
 */
package com.galtano.okay.activity

object EmptyStringListProvider : () -> ArrayList<String> {
    override fun invoke() = ArrayList<String>()
}
