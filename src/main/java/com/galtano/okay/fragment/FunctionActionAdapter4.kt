package com.galtano.okay.fragment

import rx.functions.Action1

/**
 * Passes each emitted value on to the given function.
 */
class FunctionActionAdapter4<T>(private val callback: (Any?) -> Unit) : Action1<T> {
    /**
     * Nulls reach the callback unchanged; callback exceptions propagate to the caller.
     */
    override fun call(t: T) {
        callback(t)
    }
}
