package com.galtano.okay.fragment

object PrintFunction6 : (Any?) -> Unit {


    override fun invoke(p1: Any?) {
        // Writes to standard output, which on Android ends up in logcat.
        println(p1)
    }

}
