package com.galtano.okay.activity

import rx.functions.Action1

/**
 * Passes each value to the given function.
 */
class FunctionSubscriber<T>(private val action: (T) -> Unit) : Action1<T> {

    override fun call(t: T) = action.invoke(t)

}
