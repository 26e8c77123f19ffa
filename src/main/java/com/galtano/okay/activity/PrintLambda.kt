package com.galtano.okay.activity

/**
 * Singleton function object that can be passed wherever an (Any?) -> Unit callback is expected.
 */
object PrintLambda : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        println(p1)
    }
}
