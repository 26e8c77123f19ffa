package com.galtano.okay.fragment

object PrintObjectFunction : (Any?) -> Unit {
    override fun invoke(any: Any?) = print(any)

    fun print(any: Any?) {
        println(any)
    }
}
