package com.galtano.okay.fragment

internal object PrintlnFunction2 : (Any?) -> Unit {
    override fun invoke(p1: Any?) = println(p1)
}
