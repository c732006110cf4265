/*
 * Builds web URLs for the app. getValidUrl gives a URL an https scheme, and getWebUrl adds fixed
 * source, platform and channel parameters, the app token, and the main user's student id, parent
 * id and mobile.
 */
package com.jalnelia.alrabex.utils

import com.jalnelia.alrabex.application.MyApplication
import com.jalnelia.alrabex.bean.ResponseUserInfoAndStudentList

object UrlUtil {

    /**
     * Reassigned on every getWebUrl call; a null user or field gives an empty parameter value.
     */
    private var mainUser: ResponseUserInfoAndStudentList.StudentList? = null

    fun getWebUrl(url: String): String {
        this.mainUser = StudentListCompareUtil.getMainUser()
        val validUrl = getValidUrl(url)
        return if (validUrl.contains("?")) {
            // 已有查询参数，用 & 追加 token 与学生信息
            val newUrl = "${validUrl}&source=alrabex&platform=2&token=${MyApplication.appToken}&channel=1&studentId=" + (mainUser?.studentId ?: "") + "&parentId=" + (mainUser?.parentId ?: "") + "&mobile=" + (mainUser?.mobile ?: "")
            newUrl
        } else {
            // 没有查询参数，用 ? 开始追加 token 与学生信息
            val newUrl = "$validUrl?source=alrabex&platform=2&token=${MyApplication.appToken}&channel=1&studentId=" + (mainUser?.studentId ?: "") + "&parentId=" + (mainUser?.parentId ?: "") + "&mobile=" + (mainUser?.mobile ?: "")
            newUrl
        }
    }

    /**
     * 获取一个合法的URL
     */
    fun getValidUrl(originUrl:String): String {
        val newUrl = if (originUrl.startsWith("https")){
            // 传入的URL是https的，则判断为合法的
            originUrl
        } else if(originUrl.startsWith("http")){
            //传入的URL是http的
            originUrl.replaceFirst("http://".toRegex(),"https://")
        } else {
            // 传入的URL既不是http的，也不是https的
            "https://$originUrl"
        }
        return newUrl
    }
}
