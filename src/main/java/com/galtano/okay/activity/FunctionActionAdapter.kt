package com.galtano.okay.activity

import rx.functions.Action1

class FunctionActionAdapter(private val function: (Any?) -> Unit) : Action1<Any?> {
    override fun call(t: Any?) {
        function(t)
    }

}
