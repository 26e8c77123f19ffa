package com.galtano.okay.fragment

internal object PrintlnFunctionAlt : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        println(p1)
    }
}
