package com.galtano.okay.fragment

val SavePrintFunction = { value: Any? ->
    printValue(value)
}

private fun printValue(value: Any?) {
    println(value)
}
