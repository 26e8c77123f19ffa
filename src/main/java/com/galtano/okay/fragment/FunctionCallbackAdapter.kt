package com.galtano.okay.fragment

import rx.functions.Action1

/**
 * Lets a plain Kotlin function serve as an RxJava 1 Action1 callback.
 */
internal class FunctionCallbackAdapter(private val action: (Any?) -> Unit) : Action1<Any?> {
    override fun call(o: Any?) {
        action(o)
    }
}
