package com.galtano.okay.fragment

import rx.functions.Action1

/**
 * Lets a Kotlin function serve as an RxJava Action1 callback, forwarding the value unchanged.
 */
internal class ActionCallAdapter(private val action: Function1<Any?, Unit>) : Action1<Any?> {
    override fun call(o: Any?) = action(o)
}
