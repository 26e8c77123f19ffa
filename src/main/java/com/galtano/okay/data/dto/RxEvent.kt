/*
 * Outer class that groups event types; StringEvent carries one mutable string.
 */
package com.galtano.okay.data.dto

class RxEvent(){
    data class StringEvent(var str:String)

}
