package com.galtano.okay.fragment

import rx.functions.Action1

/**
 * Lets a Kotlin function type be passed where RxJava expects an Action1.
 */
class FunctionActionAdapter3<T>(private val function: Function1<T, Unit>) : Action1<T> {
    override fun call(t: T) {
        this.function.invoke(t)
    }

}
