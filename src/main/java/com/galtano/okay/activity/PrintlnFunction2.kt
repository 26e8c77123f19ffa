package com.galtano.okay.activity

object PrintlnFunction2 : (Any?) -> Unit {
    public override fun invoke(item: Any?) {
        printObject(item)
    }

    private fun printObject(item: Any?) {
        println(item)
    }

}
