package com.galtano.okay.fragment

import rx.functions.Action1

// Passes each emitted value on to a Kotlin function.
internal class CallbackConsumer(private val function: (Any?) -> Unit) : Action1<Any?> {

    /**
     * Null values are passed through unchanged to function.
     */
    override fun call(t: Any?) {
        function(t)
    }

}
