/*
 * Holds an id, unit price and money unit, all kept as strings.
 */
package com.galtano.okay.data.dto

data class Commodity(val id: String,
                     val unitPrice: String,
                     val moneyUnit: String)
