package com.galtano.okay.activity

object ErrorPrintFunction : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        println(p1)
    }
}
