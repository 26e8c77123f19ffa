package com.galtano.okay.fragment

object ObjectPrintAction : Function1<Any?, Unit>  {

    /**
     * Prints any value to standard output; null prints as "null".
     */
    override fun invoke(it: Any?) = println(it)
}
