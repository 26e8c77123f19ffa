package com.galtano.okay.fragment

import rx.functions.Action1

class ActionDelegate(private val function: (Any?) -> Unit) : Action1<Any?> {
    /**
     * Adapts a Kotlin function to Action1<Any?>. Null values are forwarded as they are.
     */
    override fun call(it: Any?) = function(it)
}
