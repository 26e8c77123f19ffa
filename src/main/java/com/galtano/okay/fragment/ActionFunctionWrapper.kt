package com.galtano.okay.fragment

/**
 * Adapts a Kotlin function to an Rx action.
 */
class ActionFunctionWrapper<T>(private val function: (Any?) -> Unit) : rx.functions.Action1<T> {

    override fun call(t: T) = function.invoke(t)

}
