package com.galtano.okay.fragment

/**
 * Prints any value to standard output, and once wrapped it handles delete request errors.
 */
object PrintlnFunction : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        println(value)
    }
}
