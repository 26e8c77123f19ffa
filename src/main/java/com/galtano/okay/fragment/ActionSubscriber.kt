package com.galtano.okay.fragment

import rx.functions.Action1

/**
 * Adapts a Kotlin function to an RxJava Action1, forwarding values unchanged.
 */
class ActionSubscriber(private val action: (Any?) -> Unit) : Action1<Any?> {

    override fun call(t: Any?) {
        action(t)
    }
}
