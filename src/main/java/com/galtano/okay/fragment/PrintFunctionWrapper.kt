package com.galtano.okay.fragment

object PrintFunctionWrapper : Function1<Any?, Unit> {

    override fun invoke(p: Any?) {
        println(p)
    }

}
