package com.galtano.okay.fragment

import rx.functions.Action1

/**
 * Lets a Kotlin lambda be passed where RxJava expects Action1, forwarding each value unchanged.
 */
class ActionCallAdapter2(private val function: (Any?)->Unit): Action1<Any?> {
   override fun call(o: Any?) {
        function.invoke(o)
    }
}
