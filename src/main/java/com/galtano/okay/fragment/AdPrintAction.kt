package com.galtano.okay.fragment

class AdPrintAction : (Any?)-> Unit{
    override fun invoke(any: Any?) {
        print(any)
    }

    /**
     * Prints the value's string form, or "null", to standard output.
     */
    fun print(any : Any?) = println(any)
}
