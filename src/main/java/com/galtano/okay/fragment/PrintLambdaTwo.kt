package com.galtano.okay.fragment

internal object PrintLambdaTwo : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        printValue(p1)
    }

    fun printValue(o: Any?) {
        // Prints to standard output; null prints as the text "null".
        println(o)
    }
}
