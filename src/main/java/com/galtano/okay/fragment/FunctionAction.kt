/*
 * Lets Kotlin lambdas and function objects serve as RxJava 1 subscribe callbacks, as in
 * FunctionAction(PrintlnFunction) for errors.
 */
package com.galtano.okay.fragment

import rx.functions.Action1

// Adapts a Kotlin function to an RxJava Action1
class FunctionAction<T>(
        private val function: (T) -> Unit
) : Action1<T>{
    /**
     * Passes the value straight to the wrapped function on the calling thread.
     */
    override fun call(t: T) {
        function(t)
    }

}
