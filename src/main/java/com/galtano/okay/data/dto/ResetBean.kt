package com.galtano.okay.data.dto

/**
 * The answer to a password reset: the user logged in, as LoginCallback reads it.
 */
typealias ResetBean = ResponseResult<LoginData>
