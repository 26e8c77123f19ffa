package com.galtano.okay.fragment

/**
 * Like AdPrintAction, writes the value with println to standard output.
 */
class BannerPrintAction : (Any?)->Unit {
    override fun invoke(any: Any?) {
        print(any)
    }

    fun print(any: Any?) {
        println(any)
    }
}
