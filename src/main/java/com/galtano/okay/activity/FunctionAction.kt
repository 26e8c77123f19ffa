/*
 * Adapts a Kotlin function to RxJava's Action1 by forwarding each call.
 */
package com.galtano.okay.activity

import rx.functions.Action1

class FunctionAction<T>(private val function: (T) -> Unit) : Action1<T> {
    override fun call(t: T) {
        function.invoke(t)
    }

}
