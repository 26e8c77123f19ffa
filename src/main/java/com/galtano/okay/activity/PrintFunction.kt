package com.galtano.okay.activity

internal object PrintFunction : (Any?) -> Unit {
    override fun invoke(p: Any?) = println(p)
}
