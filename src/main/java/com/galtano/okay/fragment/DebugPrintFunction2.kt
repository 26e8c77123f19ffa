package com.galtano.okay.fragment

object DebugPrintFunction2 : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        println(p1)
    }
}
