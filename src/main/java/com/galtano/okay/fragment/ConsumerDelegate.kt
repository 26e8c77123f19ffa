package com.galtano.okay.fragment

import rx.functions.Action1

/**
 * Adapts a Kotlin lambda to an RxJava 1 Action1, passing each item through unchanged.
 */
class ConsumerDelegate(
        private val function: (Any?) -> Unit
) : Action1<Any?> {

    override fun call(t: Any?) {
        function(t)
    }

}
