package com.galtano.okay.activity

import rx.functions.Action1

/**
 * Forwards every emitted value, including null, straight to the wrapped lambda.
 */
class CallbackConsumerWrapper(private val callback: (Any?) -> Unit) : Action1<Any?> {
    override fun call(t: Any?) {
        callback(t)
    }
}
