package com.galtano.okay.fragment

object PrintFunction4 : (Any?) -> Unit {
    override fun invoke(any: Any?) = print(any)

    fun print(any: Any?) = println(any)
}
