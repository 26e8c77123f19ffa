package com.galtano.okay.fragment

/**
 * Function that prints its argument.
 */
object PrintlnFunctionRef2 : (kotlin.Any?) -> Unit {
    override operator fun invoke(p1: Any?) = this.println5(p1)
    fun println5(p1: Any?) = kotlin.io.println(p1)
}
