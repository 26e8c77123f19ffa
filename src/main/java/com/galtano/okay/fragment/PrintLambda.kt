package com.galtano.okay.fragment

internal object PrintLambda : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        printValue(p1)
    }

    fun printValue(o: Any?) {
        // Writes to standard output; a null value prints as "null".
        println(o)
    }
}
