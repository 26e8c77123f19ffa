package com.galtano.okay.fragment

/**
 * Prints the value to standard output and does nothing else.
 */
internal object MallPrintlnAction : Function1<Any?, Unit> {
    override fun invoke(value: Any?) = printValue(value)

    fun printValue(it: Any?) {
        println(it)
    }
}
