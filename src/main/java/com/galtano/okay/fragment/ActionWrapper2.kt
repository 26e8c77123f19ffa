package com.galtano.okay.fragment

import rx.functions.Action1

/**
 * Adapts a Kotlin function to Action1. Null values are passed through unchanged.
 */
class ActionWrapper2<T>(private val function: (Any?) -> Unit) : Action1<T> {
    override fun call(t: T) {
        function(t)
    }
}
