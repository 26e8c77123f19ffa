package com.galtano.okay.fragment

object PrintlnFunction6 : (Any?) -> Unit {
    /**
     * Prints any value, null included, to standard output.
     */
    override fun invoke(value: Any?) = println(value)
}
