package com.galtano.okay.activity

object ConsolePrintAction : (Any?) -> Unit {
    override fun invoke(message: Any?) = print(message)

    fun print(message:Any?)=println(message)

}
