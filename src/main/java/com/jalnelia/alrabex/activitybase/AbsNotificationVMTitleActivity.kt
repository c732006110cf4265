/*
 * Same notification handling as AbsNotificationActivity, built on BaseVMTitleActivity instead. The
 * payload is parsed from the intent and handed to NotificationParseIntentUtils before
 * super.onCreate, and the read status is then sent through a NotificationViewModel. This class
 * also overrides the base startObserver with an empty body.
 */
package com.jalnelia.alrabex.activitybase

import android.os.Bundle
import androidx.lifecycle.Observer
import com.orhanobut.logger.Logger
import com.jalnelia.base.base.BaseVMTitleActivity
import com.jalnelia.base.base.BaseViewModel
import com.jalnelia.custom.utils.MultiProcessUtils
import com.jalnelia.custom.utils.NotificationParseIntentUtils

abstract class AbsNotificationVMTitleActivity<VM : BaseViewModel> : BaseVMTitleActivity<VM>() {

    /**
     * Null until getViewmodelAndObserver runs; the safe calls in sendMsgRead rely on that.
     */
    var notificationViewModel: NotificationViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs ahead of the base class's onCreate, so the intent is parsed before any title or
        // view setup.
        dealNotificationRouter()
        super.onCreate(savedInstanceState)
    }

    fun dealNotificationRouter() {
        Logger.d("用户点击打开了通知")
        val msgContent = NotificationParseIntentUtils.getNotificationIntentData(intent)
        Logger.w("msg content is $msgContent")
        dealNotificationData(msgContent)
        // Creates the view model that the following sendMsgRead call needs.
        getViewmodelAndObserver()
        sendMsgRead(msgContent)
    }

    /**
     * 处理通知的点击数据，判断要跳转的页面
     */
    fun dealNotificationData(msgContent: String?) {
        NotificationParseIntentUtils.dealNotificationData(msgContent, getKeyExtra(), intent)
    }

    fun getViewmodelAndObserver() {
        notificationViewModel = getViewModel(NotificationViewModel::class.java)
        // The observer body is empty; only the subscription is made, tied to this activity's
        // lifecycle.
        notificationViewModel?.dataState?.observe(this, Observer {})
    }

    open fun sendMsgRead(msgContent: String?) {
        notificationViewModel?.updateSingleMsgReadStatus(msgContent)
    }

    open fun getKeyExtra():ArrayList<String>?{
        return null
    }

    /**
     * Empty override, so the base class's observer hook adds nothing here.
     */
    override fun startObserver() {}

    override fun finish() {
        MultiProcessUtils.mainProcessFinishGoWhere(this)
        super.finish()
    }

}
