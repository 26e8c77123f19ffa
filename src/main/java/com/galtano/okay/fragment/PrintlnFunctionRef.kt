package com.galtano.okay.fragment

/**
 * Function that prints its argument.
 */
object PrintlnFunctionRef : (kotlin.Any?) -> Unit {
    override operator fun invoke(p1: Any?) = this.println4(p1)
    fun println4(p1: Any?) = kotlin.io.println(p1)
}
