package com.galtano.okay.activity

import rx.functions.Action1

class FunctionActionWrapper(val action:(Any?)->Unit):Action1<Any?>{
    override fun call(value: Any?) {
        action(value)
    }

}
