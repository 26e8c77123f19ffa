package com.galtano.okay.fragment

/**
 * Same as PrintFunction: println of the value, with null printed as "null".
 */
internal object DebugPrintFunction : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        print(o)
    }

    fun print(o: Any?) {
        println(o)
    }
}
