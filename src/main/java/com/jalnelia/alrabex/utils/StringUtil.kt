package com.jalnelia.alrabex.utils

object StringUtil {

    //隐藏手机号中间四位
    fun getHidePhone(phone: String?): String {
        // An empty or short number (no main student yet) is shown as it is.
        if (phone == null || phone.length < 11) return phone ?: ""
        val sb = StringBuilder()
        // e.g. "13812345678" gives "138****5678".
        sb.append(phone?.substring(0, 3)).append("****").append(phone?.substring(7, 11))
        return sb.toString()
    }

}
