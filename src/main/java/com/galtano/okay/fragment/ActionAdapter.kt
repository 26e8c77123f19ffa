package com.galtano.okay.fragment

import rx.functions.Action1

class ActionAdapter<T>(private val action: (T) -> Unit) : Action1<T> {
    override fun call(x: T) {
        action(x)
    }

}
