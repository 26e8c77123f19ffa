package com.galtano.okay.activity

object PrintFunction : (Any?) -> Unit {

  override fun invoke(t: Any?) = print(t)

}
