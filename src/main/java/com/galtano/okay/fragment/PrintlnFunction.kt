package com.galtano.okay.fragment

object PrintlnFunction : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        println(p1)
    }
}
