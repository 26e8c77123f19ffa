package com.galtano.okay.fragment

import rx.functions.Action1

internal class CallbackAdapter<T>(private val function:(T)->Unit):Action1<T>{
    override fun call(t: T) {
        function(t)
    }
}
