package com.galtano.okay.activity

import rx.functions.Action1

/**
 * Adapts a Kotlin function to RxJava's Action1 so it can be passed to subscribe.
 */
class ActionAdapter2<T>(private val function: (T) -> Unit) : Action1<T> {
    override fun call(y: T) {
        function(y)
    }
}
