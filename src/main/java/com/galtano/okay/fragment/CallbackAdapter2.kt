package com.galtano.okay.fragment

// Adapts a Kotlin function to an RxJava Action1
internal class CallbackAdapter2(private val callback: (Any?) -> Unit) : rx.functions.Action1<Any?> {
    /**
     * Passes every value, including null, straight through to the callback.
     */
    override fun call(o: Any?) {
        callback(o)
    }
}
