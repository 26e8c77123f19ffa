package com.galtano.okay.fragment

/**
 * Writes the value and a newline to standard output; null prints as "null".
 */
object PrintlnFunction5 : kotlin.jvm.functions.Function1<Any?, kotlin.Unit> {
    override fun invoke(value: Any?) {
        println(value)
    }
}
