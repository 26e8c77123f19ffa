package com.galtano.okay.fragment

object PrintlnFunction3 : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        printValue(p1)
    }

    /**
     * Prints to standard output. A null value prints as "null".
     */
    fun printValue(it: Any?) {
        println(it)
    }
}
