package com.galtano.okay.fragment

import rx.functions.Action1

/**
 * Hands a failed add-to-cart call to a Kotlin function.
 */
class AddToCartActionAdapter(private val function: (Throwable) -> Unit) : Action1<Throwable> {

    override fun call(t: Throwable) {
        function(t)
    }
}
