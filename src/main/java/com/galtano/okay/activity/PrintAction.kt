package com.galtano.okay.activity

 object PrintAction : (Any?) -> Unit {
    override fun invoke(message: Any?) = print(message)

    fun print(message: Any?) = println(message)
}
