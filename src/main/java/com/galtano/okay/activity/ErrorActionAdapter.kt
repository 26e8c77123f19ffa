package com.galtano.okay.activity

import rx.functions.Action1

class ErrorActionAdapter(private val function: (Any?) -> Unit) : Action1<Throwable> {
    override fun call(t: Throwable?) {
        function(t)
    }
}
