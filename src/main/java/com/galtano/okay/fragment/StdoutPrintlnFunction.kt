package com.galtano.okay.fragment

/**
 * Writes each value on its own line to System.out; null is allowed.
 */
object StdoutPrintlnFunction : kotlin.jvm.functions.Function1<Any?, kotlin.Unit> {
    override fun invoke(value: Any?) {
        System.out.println(value)
    }
}
