package com.galtano.okay.fragment

/**
 * Prints any value to standard output; null prints as "null".
 */
object ObjectPrintFunction : Function1<Any?, Unit>  {

    override fun invoke(it: Any?) = println(it)
}
