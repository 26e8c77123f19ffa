package com.galtano.okay.fragment

import rx.functions.Action1

internal class FunctionActionWrapper(private val function: (Any?)->Unit) : Action1<Any?> {

    override fun call(t: Any?) = function(t)
}
