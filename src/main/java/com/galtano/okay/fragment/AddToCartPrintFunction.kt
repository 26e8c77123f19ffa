package com.galtano.okay.fragment

/**
 * Prints a failed add-to-cart call and does nothing else.
 */
object AddToCartPrintFunction : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        println(t)
    }
}
