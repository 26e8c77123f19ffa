package com.galtano.okay.activity

object PrintFunction3 : (Any?) -> Unit {

  override fun invoke(t: Any?) = print(t)

}
