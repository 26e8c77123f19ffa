package com.galtano.okay.fragment

val UserPrintFunction = { value: Any? ->
    printValue(value)
}

private fun printValue(value: Any?) {
    println(value)
}
