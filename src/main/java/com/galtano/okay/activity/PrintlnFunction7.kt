package com.galtano.okay.activity

private object PrintlnFunction7 : ((Any?) -> Unit) {

    override fun invoke(p1: Any?) {
        println(p1)
    }

}
