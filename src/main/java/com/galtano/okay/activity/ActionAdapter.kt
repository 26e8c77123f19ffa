package com.galtano.okay.activity

import rx.functions.Action1

class ActionAdapter(private val action: (Any?) -> Unit) : Action1<Any?> {
    override fun call(arg: Any?) {
        action(arg)
    }
}
