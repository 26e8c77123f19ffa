/*
 * A function object that prints any value it receives to standard output.
 */
package com.galtano.okay.dialog

internal object PrintlnFunction: Function1<Any?, Unit>
{
    override fun invoke(value: Any?)
    {
        printValue(value)
    }

    private fun printValue(value: Any?)
    {
        println(value)
    }
}
