package com.galtano.okay.fragment

object ObjectPrintHandler : Function1<Any?, Unit>   {

    /**
     * Prints any value to standard output; null prints as "null".
     */
    override fun invoke(p1: Any?) = println(p1)
}
