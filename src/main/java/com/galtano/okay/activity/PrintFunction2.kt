package com.galtano.okay.activity

object PrintFunction2 : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        println(p1)
    }

}
