package com.galtano.okay.fragment

import rx.functions.Action1

// Passes each emitted value on to a Kotlin function.
internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Action1<T> {

    /**
     * Exceptions thrown by function propagate to the caller of call.
     */
    override fun call(t: T) {
        function(t)
    }

}
