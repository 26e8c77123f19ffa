/*
 * Function object that returns a new, empty, mutable ArrayList of String each time it is called.
 */
package com.galtano.okay.fragment

object StringListFactory : () -> ArrayList<String> {

    override fun invoke(): ArrayList<String> {
        return createStringList()
    }

    fun createStringList(): ArrayList<String> {
        return arrayListOf()
    }

}
