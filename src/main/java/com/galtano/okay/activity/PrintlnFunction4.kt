package com.galtano.okay.activity

/** printer with new line */
object PrintlnFunction4 : (Any?) -> Unit {

  override fun invoke(t: Any?) = println(t)

}
