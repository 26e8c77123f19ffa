package com.galtano.okay.activity

import rx.functions.Action1

/**
 * Adapts a Kotlin function to RxJava's Action1 so subscribe can accept it.
 */
internal class FunctionAction(val function : (Any?) -> Unit) : Action1<Any?>{
    override fun call(p0 : Any?) {
        function.invoke(p0)
    }

}
