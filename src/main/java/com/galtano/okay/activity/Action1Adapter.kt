package com.galtano.okay.activity

import rx.functions.Action1

private class Action1Adapter<T: Any?> (private val function: ((T?) -> Unit)): Action1<T> {

    override fun call(p1: T?) {
        return function.invoke(p1)
    }

}
