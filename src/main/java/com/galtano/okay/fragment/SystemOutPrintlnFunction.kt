package com.galtano.okay.fragment

/**
 * Writes the value to System.out plus a newline; null prints as "null".
 */
object SystemOutPrintlnFunction : kotlin.jvm.functions.Function1<Any?, kotlin.Unit> {
    override fun invoke(value: Any?) {
        System.out.println(value)
    }
}
