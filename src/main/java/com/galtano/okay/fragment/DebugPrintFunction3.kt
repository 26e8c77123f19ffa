package com.galtano.okay.fragment

object DebugPrintFunction3 : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        printValue(p1)
    }

    fun printValue(it: Any?) {
        println(it)
    }
}
