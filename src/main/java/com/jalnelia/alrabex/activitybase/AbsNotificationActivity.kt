/*
 * Base activity for screens opened by tapping a notification. Before the base class's onCreate
 * runs, it reads the payload from the launch intent and passes it, with the subclass's key list,
 * to NotificationParseIntentUtils. It then creates a NotificationViewModel and asks it to mark the
 * message read. Subclasses adjust this by overriding getKeyExtra and sendMsgRead, and finish calls
 * MultiProcessUtils.mainProcessFinishGoWhere first.
 */
package com.jalnelia.alrabex.activitybase

import android.os.Bundle
import androidx.lifecycle.Observer
import com.orhanobut.logger.Logger
import com.jalnelia.base.base.BaseVMActivity
import com.jalnelia.base.base.BaseViewModel
import com.jalnelia.custom.utils.MultiProcessUtils
import com.jalnelia.custom.utils.NotificationParseIntentUtils

/**
 *  文件描述：通知
 */
abstract class AbsNotificationActivity<VM : BaseViewModel> : BaseVMActivity<VM>() {

    /**
     * Assigned only in getViewmodelAndObserver; until then it is null, so an earlier sendMsgRead
     * call does nothing.
     */
    var notificationViewModel: NotificationViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so parsing and the read request run ahead of any setup the
        // base class does.
        dealNotificationRouter()
        super.onCreate(savedInstanceState)
    }

    /**
     * 处理通知的点击数据，判断要跳转的页面
     */
    fun dealNotificationRouter() {
        Logger.d("AbsNotification 用户点击打开了通知")
        val msgContent = NotificationParseIntentUtils.getNotificationIntentData(intent)
        Logger.w("msg content is $msgContent")
        dealNotificationData(msgContent)
        // Must run before sendMsgRead, which uses the view model created here.
        getViewmodelAndObserver()
        sendMsgRead(msgContent)
    }

    fun dealNotificationData(msgContent: String?) {
        NotificationParseIntentUtils.dealNotificationData(msgContent, getKeyExtra(), intent)
    }

    fun getViewmodelAndObserver() {
        notificationViewModel = getViewModel(NotificationViewModel::class.java)
        notificationViewModel?.dataState?.observe(this, Observer {})
    }

    open fun sendMsgRead(msgContent: String?) {
        notificationViewModel?.updateSingleMsgReadStatus(msgContent)
    }

    /**
     * Returns null by default; subclasses override it to pass their own keys to the parser.
     */
    open fun getKeyExtra():ArrayList<String>?{
        return null
    }

    override fun finish() {
        MultiProcessUtils.mainProcessFinishGoWhere(this)
        super.finish()
    }

}
