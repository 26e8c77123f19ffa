/*
 * A shared, stateless function object that writes any value, null included, to standard output.
 */
package com.galtano.okay.fragment

/**
 * Like println but with no newline, so successive values run together.
 */
object PrintWithoutNewlineFunction : kotlin.jvm.functions.Function1<Any?, kotlin.Unit> {
    override fun invoke(value: Any?) {
        print(value)
    }
}
