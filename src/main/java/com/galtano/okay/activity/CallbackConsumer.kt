package com.galtano.okay.activity

import rx.functions.Action1

/**
 * Adapts a lambda to an RxJava Action1, passing every value through, null included.
 */
class CallbackConsumer(private val callback: (Any?) -> Unit) : Action1<Any?> {
    override fun call(t: Any?) {
        callback(t)
    }
}
