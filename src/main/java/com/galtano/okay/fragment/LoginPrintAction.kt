package com.galtano.okay.fragment

/**
 * Writes the error's string form to standard output with println.
 */
class LoginPrintAction : (Any?)->Unit {
    override fun invoke(any: Any?) {
        print(any)
    }

    private fun print(any: Any?) {
        println(any)
    }
}
