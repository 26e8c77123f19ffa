package com.galtano.okay.fragment

internal object PrintFunction3 : (Any?) -> Unit {
    override fun invoke(p1: Any?) = println(p1)
}
