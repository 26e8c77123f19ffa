package com.galtano.okay.fragment

/**
 * Plain System.out line writer; takes any value, including null.
 */
object ConsolePrintlnFunction : kotlin.jvm.functions.Function1<Any?, kotlin.Unit> {
    override fun invoke(value: Any?) {
        System.out.println(value)
    }
}
