package com.galtano.okay.fragment

/**
 * Prints its argument with println, null included, and returns Unit.
 */
object PrintFunction7 : Function1<Any?, Unit> {

    override fun invoke(p: Any?) {
        println(p)
    }

}
