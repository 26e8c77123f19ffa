package com.galtano.okay.fragment

/**
 * Writes each value to standard output; null prints as "null".
 */
internal object MallLogFunction : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        print(p1)
    }

    fun print(any: Any?) {
        println(any)
    }

}
