package com.galtano.okay.activity

/**
 * Writes each value to standard output; null prints as "null".
 */
object PrintlnFunction6 : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        System.out.println(p1)
    }
}
