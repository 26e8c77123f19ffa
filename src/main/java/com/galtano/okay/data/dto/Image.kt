package com.galtano.okay.data.dto

/**
 * Two instances with the same imgUrl compare equal and hash alike.
 */
data class Image(val imgUrl:String)
