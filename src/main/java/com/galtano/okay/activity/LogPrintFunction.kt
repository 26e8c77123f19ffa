package com.galtano.okay.activity

private object LogPrintFunction : ((Any?) -> Unit) {

    override fun invoke(p1: Any?) {
        println(p1)
    }


}
