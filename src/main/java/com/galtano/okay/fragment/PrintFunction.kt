package com.galtano.okay.fragment

/**
 * Writes the value with println; null prints as "null".
 */
internal object PrintFunction : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        print(o)
    }

    fun print(o: Any?) {
        println(o)
    }
}
