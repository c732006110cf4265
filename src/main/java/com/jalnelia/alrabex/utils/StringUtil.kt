package com.jalnelia.alrabex.utils

object StringUtil {

    //隐藏手机号中间四位
    fun getHidePhone(phone: String?): String {
        val sb = StringBuilder()
        // Expects at least 11 characters, e.g. "13812345678" gives "138****5678".
        sb.append(phone?.substring(0, 3)).append("****").append(phone?.substring(7, 11))
        return sb.toString()
    }

}
