/*
 * Singleton function that prints each value it receives to standard output.
 */
package com.galtano.okay.activity

internal object PrintlnFunction : (Any?) -> Unit {
    fun print(any: Any?) {
        println(any)
    }

    override fun invoke(value: Any?) {
        print(value)
    }

}
