/*
 * Holds one date string with a list of entries, each carrying one time string.
 */
package com.galtano.okay.data.dto

data class TimeBean(val value: List<ValueBean>, val date: String){
    data class ValueBean(val time: String)

}
