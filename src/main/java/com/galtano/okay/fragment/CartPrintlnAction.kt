package com.galtano.okay.fragment

/**
 * Used as the add-to-cart error callback; prints the value and does nothing else.
 */
internal object CartPrintlnAction : Function1<Any?, Unit> {
    override fun invoke(value: Any?) = printValue(value)

    fun printValue(it: Any?) {
        println(it)
    }
}
