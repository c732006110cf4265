/*
 * Reports analytics through MobclickAgent. It signs the profile in by the main user's parentId and
 * sends named events whose parameters start from a common map built from the main student.
 */
package com.jalnelia.alrabex.utils

import com.umeng.analytics.MobclickAgent
import com.jalnelia.base.BaseApplication

object UmengManager {

    const val EVENT_TEST = "test"
    const val EVENT_PAGE_VIEW = "PageView"


    fun analysisByUserAccount() {
        val mainUser = StudentListCompareUtil.getMainUser()
        // Falls back to "unknow" when there is no main user or its parentId is null.
        val parentId = mainUser?.parentId ?: "unknow"
        //通过账号统计
        MobclickAgent.onProfileSignIn(parentId)
    }

    //测试事件
    fun uploadEventTest() {
        val map: MutableMap<String, Any?> = HashMap(getCommonHashMap())
        map["test"] = "hehe"
        MobclickAgent.onEventObject(BaseApplication.getAppContext(), EVENT_TEST, map)
    }

    /**
     * 页面浏览事件
     * key:pageName 页面名称
     */
    fun uploadEventPageName(pageName: String) {
        // The common map is copied so the event's own key can be added on top.
        val map: MutableMap<String, Any?> = HashMap(getCommonHashMap())
        map["pageName"] = pageName
        MobclickAgent.onEventObject(BaseApplication.getAppContext(), EVENT_PAGE_VIEW, map)
    }

    //公共统计参数
    fun getCommonHashMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        val mainUserCanNull = StudentListCompareUtil.getMainUserCanNull()
        // With no main student the map stays empty. Null fields become empty strings, and the sex
        // flag becomes 男 when true and 女 otherwise.
        mainUserCanNull?.let {
            map["campusName"] = it.campusName ?: ""
            map["cityName"] = it.cityName ?: ""
            map["gradeName"] = it.gradeName ?: ""
            map["attendSchoolName"] = it.attendSchoolName ?: ""
            map["studentSex"] = if (it.isStudentSex) "男" else "女"
        }
        return map
    }
}
