package com.galtano.okay.fragment

import rx.functions.Action1

/**
 * Adapts a Kotlin function to Action1. Null values are passed through unchanged.
 */
class ActionWrapper2(private val function: (Any?) -> Unit) : Action1<Any> {
    override fun call(t: Any?) {
        function(t)
    }
}
