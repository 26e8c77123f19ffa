package com.galtano.okay.data.dto

//重置密码请求参数
data class ResetPost(
    val code: String, val phone: String,//手机号
    val passWord: String//密码
)
