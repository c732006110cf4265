/*
 * Builds HTTPS web URLs that carry the user token and the main student's ids and mobile as query
 * parameters. getWebUrl reads these from preferences and appends them as text.
 * getWebUrlFromProvider normalizes the scheme and hands off to parseUrl, which reads them from a
 * content provider and rebuilds the whole query. Every call of either path overwrites the shared
 * mainUser field.
 */
package com.jalnelia.custom.utils

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.jalnelia.base.preference.PreferencesUtil
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList

object UrlUtil {

    private var mainUser: ResponseUserInfoAndStudentList.StudentList? = null

    fun getWebUrl(url: String): String {

        val parentId = PreferencesUtil.getInstance().getUserString("parent_id", "")
        // If no student is stored under the parent_id key, mainUser becomes null and studentId,
        // parentId and mobile go out empty.
        mainUser = PreferencesUtil.getInstance().getUserObject("main_student_info_${parentId}", "", object : TypeToken<ResponseUserInfoAndStudentList.StudentList>() {}.type) as ResponseUserInfoAndStudentList.StudentList?

        val fullUrl = getValidUrl(url)
        val token = PreferencesUtil.getInstance().getUserString("user_token", "")

        // A URL with an existing query gets & instead of ?, so its parameters stay in place.
        return if (fullUrl.contains("?")) {
            "$fullUrl&source=alrabex&platform=2&token=$token&channel=1&studentId=${mainUser?.studentId ?: ""}&parentId=${mainUser?.parentId ?: ""}&mobile=${mainUser?.mobile ?: ""}"
        } else {
            "$fullUrl?source=alrabex&platform=2&token=$token&channel=1&studentId=${mainUser?.studentId ?: ""}&parentId=${mainUser?.parentId ?: ""}&mobile=${mainUser?.mobile ?: ""}"
        }
    }

    fun parseUrl(url:String, context: Context):String{

        val parMap = HashMap<String,String>()
        val arr = url.split("?").toTypedArray()
        if (arr.size > 1){
            val params = arr[1].split("&").toTypedArray()
            for (str in params){
                // The limit of 2 keeps any = inside a value, so a=b=c maps a to b=c, while a pair
                // with no = is dropped.
                val arr2 = str.split("=", limit = 2).toTypedArray()
                if (arr2.size > 1){
                    parMap[arr2[0]] =arr2[1]
                }
            }
        }
        var bundle = ContentProviderUtils.getTokenAndUser(context)
        var token = bundle?.getString("token")
        mainUser = bundle?.getParcelable("main_user")
        // The fixed keys are written after the parsed ones, so they replace any incoming
        // parameters of the same name.
        parMap["source"] ="alrabex"
        parMap["platform"] ="2"
        parMap["channel"] ="1"
        parMap["studentId"] = mainUser?.studentId?:""
        parMap["parentId"] = mainUser?.parentId?:""
        parMap["mobile"] = mainUser?.mobile?:""
        parMap["token"] = token ?: ""
        val buffer = StringBuffer()
        buffer.append(arr[0]).append("?")
        // HashMap has no fixed order, so parameter order in the result can vary, and the trailing
        // & is cut off below.
        for (key in parMap.keys){
            buffer.append("$key=${parMap[key]}")
            buffer.append("&")
        }
        return buffer.toString().substring(0,buffer.toString().length-1)
    }

    fun getWebUrlFromProvider(url:String,context: Context):String{
        val fullUrl = getValidUrl(url)
        return parseUrl(fullUrl,context)
    }

    fun getValidUrl(originUrl:String):String{
        return if(originUrl.startsWith("https")){
            originUrl
        }
        else if (originUrl.startsWith("http")){
            originUrl.replaceFirst("http://".toRegex(), "https://")
        }
        else{
            "https://$originUrl"
        }
    }
}
