package com.galtano.okay.activity

object PrintlnFunction5 : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        println(o)
    }
}
