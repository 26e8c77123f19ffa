package com.galtano.okay.fragment

import rx.functions.Action1

/**
 * Wraps a Kotlin function as an RxJava Action1. Each value goes straight through.
 */
class FunctionActionAdapter(private val callback: (Any?) -> Unit) : Action1<Any?> {
    override fun call(p1: Any?) {
        callback(p1)
    }
}
