package com.galtano.okay.fragment

import rx.functions.Action1

class ActionWrapper<T>(private val action: (Any?) -> Unit) : Action1<T> {
    override fun call(p1: T) {
        action(p1)
    }
}
