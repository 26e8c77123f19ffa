package com.galtano.okay.fragment

/**
 * Prints any value, null included, to standard output via println.
 */
object PrintOutputB : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        printValue(p1)
    }

    fun printValue(o: Any?) {
        println(o)
    }
}
