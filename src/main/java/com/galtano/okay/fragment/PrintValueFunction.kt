package com.galtano.okay.fragment

object PrintValueFunction : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        println(value)
    }
}
