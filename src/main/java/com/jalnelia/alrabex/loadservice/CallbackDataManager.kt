/*
 * Holds global state for empty-page views: a map from page keys to a tip text and an image, plus
 * CURRENT_KEY, which picks the entry the next empty view shows. Callers choose a key before the
 * empty state appears, and DefaultEmptyCallBack reads it and then resets the manager to DEFAULT.
 */
package com.jalnelia.alrabex.loadservice

import com.jalnelia.alrabex.R

object CallbackDataManager {
    const val DEFAULT = "default"
    const val MY_COURSE = "my_course"
    const val CHANGE_COURSE = "change_course"
    const val MY_ORDER = "my_order"
    const val ALL_COURSE = "all_order"

    /**
     * The setters change only this key. It then stays in effect until the next empty view finds an
     * entry and calls setDefaultEmpty.
     */
    var CURRENT_KEY = DEFAULT

    var dataMap = HashMap<String, EmptyData>().also {
        it[DEFAULT] = EmptyData("暂无数据", R.mipmap.image_empty_default)
        it[CHANGE_COURSE] = EmptyData("暂无调课记录~", R.mipmap.image_home_course_empty)
        it[MY_COURSE] = EmptyData("暂无课程～", R.mipmap.image_home_course_empty)
        it[MY_ORDER] = EmptyData("暂无订单哦～", R.mipmap.image_empty_default)
        it[ALL_COURSE] = EmptyData("您还未购买课程哦～", R.mipmap.image_empty_default)
    }

    /**
     * Only the DEFAULT entry is overwritten and CURRENT_KEY is left alone, so custom text shows
     * only while the key is DEFAULT. A null argument falls back to the stock text or image.
     */
    fun setCustomData(tips: String? = null, resId: Int? = null) {
        val content = tips ?: "暂无数据"
        dataMap[DEFAULT] = EmptyData(content, resId ?: R.mipmap.image_empty_default)
    }

    /**
     * 默认的空页面
     */
    fun setDefaultEmpty() {
        CURRENT_KEY = DEFAULT
        // Restoring the DEFAULT entry here also undoes any earlier setCustomData.
        dataMap[DEFAULT] = EmptyData("暂无数据", R.mipmap.image_empty_default)
    }

    /**
     * 我的课程为空
     */
    fun setMyCourseEmpty() {
        CURRENT_KEY = MY_COURSE
    }

    /**
     * 调课记录为空
     */
    fun setChangeCourseEmpty() {
        CURRENT_KEY = CHANGE_COURSE
    }

    /**
     * 我的订单为空
     */
    fun setOrderEmpty() {
        CURRENT_KEY = MY_ORDER
    }
}
