package com.galtano.okay.fragment

/**
 * Prints any value, null included, to standard output.
 */
internal object PrintlnFunction4 : (Any?) -> Unit {
    /**
     * Writes the argument, even null, to standard output.
     */
    override fun invoke(p1: Any?) {
        println(p1)
    }
}
