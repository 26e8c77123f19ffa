/*
 * A function object that prints any value, null included, with no line break.
 */
package com.galtano.okay.activity

object PrintWithoutNewlineFunction : (Any?) -> Unit {

  override fun invoke(t: Any?) = print(t)

}
