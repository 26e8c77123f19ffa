package com.galtano.okay.activity

internal object PrintlnFunction3 : (Any?) -> Unit {
    override fun invoke(p: Any?) = println(p)
}
