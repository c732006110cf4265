/*
 * Defines the string keys that callers use to put user details into the map for the Sobot
 * launcher. ZCSobotManager.getInformation reads each key to fill one field of Information.
 */
package com.alrabex.customer

object CServiceConstant {
    /**
     * 企业id
     */
    const val KEY_APP_KEY = "app_key"
    /**
     * 用户id
     */
    const val KEY_USER_ID = "user_id"
    /**
     * 用户昵称
     */
    const val KEY_NICKNAME = "nickname"
    /**
     * 用户名称
     */
    const val KEY_USERNAME = "user_name"
    /**
     * 用户手机号
     */
    const val KEY_PHONE = "phone"
    /**
     * 用户邮箱
     */
    const val KEY_EMAIL = "email"
    /**
     * 用户头像
     */
    const val KEY_HEAD_PHOTO_URL = "head_photo_url"
    /**
     * 用户QQ
     */
    const val KEY_QQ = "qq"
    /**
     * 用户备注
     */
    const val KEY_REMARK = "remart"
    /**
     * 用户当前访问网址
     */
    const val KEY_VISIT_URL = "visit_url"
    /**
     * 用户当前所在页面
     */
    const val KEY_VISIT_TITLE = "visit_title"
}
