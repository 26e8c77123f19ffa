package com.galtano.okay.dialog

import rx.functions.Action1

// Adapts a Kotlin function to an Rx Action1
internal class FunctionAction<in T>(private val function: kotlin.Function1<T, kotlin.Unit>): Action1<Any?> {
    override fun call(value: Any?) = function.invoke(value as T).let{  }
}
