package com.galtano.okay.activity

import rx.functions.Action1

class RxActionAdapter(private val fn: (Any?) -> Unit) : Action1<Any?> {

  override fun call(t: Any?) {
    return fn(t)
  }

}
