package com.galtano.okay.activity

import rx.functions.Action1

class FunctionActionHolder(val action:(Any?)->Unit):Action1<Any?>{
    override fun call(value:Any?){
        action(value)
    }

}
