package com.galtano.okay.fragment

object PrintlnHandler : (Any?) -> Unit {
    /**
     * Prints any value, null included, to standard output.
     */
    override fun invoke(it: Any?) =
            println(it)

}
