/*
 * Shows a message-center screen that lists message categories for the main student, marks all of
 * them read, and shows a banner asking the user to turn on notifications. init wires the buttons
 * and the adapter. onResume sets the banner's visibility and requests the counts per type.
 * startObserver feeds those counts into the adapter, sorted by msgType. A successful mark-all-read
 * request triggers a new count request, so the list refreshes itself. Tapping a row opens
 * MessageListActivity for that row's msgType.
 */
package com.jalnelia.alrabex.me.ui.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jaeger.library.StatusBarUtil
import com.velnovio.util.ktx.gone
import com.velnovio.util.ktx.visible
import com.jalnelia.base.preference.PreferencesUtil
import com.jalnelia.base.utils.SystemIntentUtil
import com.jalnelia.base.utils.ToastHelper
import com.jalnelia.custom.bean.ResponseMessageTypeCount
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.activitybase.AbsNotificationActivity
import com.jalnelia.alrabex.adapter.MessageCenterAdapter
import com.jalnelia.alrabex.me.viewmodel.MessageCenterViewModel
import com.jalnelia.alrabex.utils.StudentListCompareUtil
import kotlinx.android.synthetic.main.activity_message_center.*

class MessageCenterActivity : AbsNotificationActivity<MessageCenterViewModel>() {

    override fun createViewMdel(): MessageCenterViewModel = getViewModel(MessageCenterViewModel::class.java)

    // Read once in init; its studentId, which may be null, is passed to every view-model request
    // on this screen.
    private var mainUser: ResponseUserInfoAndStudentList.StudentList? = null

    // Assigned in initRecyclerview, called from init; the row click listener and the dataState
    // observer both dereference it, so init must run before any data arrives.
    lateinit var mAdapter: MessageCenterAdapter

    override fun setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, rl_title)
        StatusBarUtil.setLightMode(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_center
    }


    override fun init() {
        mainUser = StudentListCompareUtil.getMainUser()
        iv_title_back.setOnClickListener(View.OnClickListener { finish() })
        // The outcome comes back through dataUpdateMsgState, where a success refetches the counts.
        tv_clear.setOnClickListener(View.OnClickListener { mViewModel.setAllMessageRead(mainUser?.studentId) })
        iv_close.setOnClickListener(View.OnClickListener {
            // The dismissal time is checked with TimeUtils.isToday in onResume, so closing the
            // banner at 09:00 keeps it hidden only for the rest of that calendar day.
            PreferencesUtil.getInstance().putAppStatusLong("key_close_notice_permission_day", System.currentTimeMillis())
            rl_permission_tips.gone()
        })
        tv_open.setOnClickListener(View.OnClickListener { SystemIntentUtil.goNotification(this@MessageCenterActivity) })

        initRecyclerview()

        showLoadingDialog()

    }

    fun initRecyclerview() {
        val list = ArrayList<ResponseMessageTypeCount>()
        for (i in 0..10) {
            list.add(ResponseMessageTypeCount())
        }
        // Starts empty; rows are filled only by the dataState observer.
        mAdapter = MessageCenterAdapter(ArrayList())
        recyclerview_message_center.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerview_message_center.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Positions index the sorted list that the adapter holds, so the msgType passed is
                // the tapped row's own type.
                MessageListActivity.openAct(this@MessageCenterActivity, mAdapter.getItem(position).msgType)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The banner is shown only when notifications are off and it was not dismissed today. The
        // stored default of 0 is never today, so it shows until first closed. When notifications
        // are off and it was closed today, visibility is left as it was.
        if (!NotificationUtils.areNotificationsEnabled()) {
            if (!TimeUtils.isToday(PreferencesUtil.getInstance().getAppStatusLong("key_close_notice_permission_day", 0))) {
                rl_permission_tips.visible()
            }
        } else {
            rl_permission_tips.gone()
        }
        // Runs on every resume, so coming back from a message list refreshes the counts.
        mViewModel.getMessageCountByType(mainUser?.studentId)
    }

    override fun startObserver() {
        showContent()

        mViewModel.dataState.observe(this, Observer {
            parseData(it, { data ->
                if (data != null) {
                    // Sorted ascending by msgType; null data leaves the current rows unchanged.
                    mAdapter.setList(data.sortedBy { it.msgType })
                }
            })
        })
        mViewModel.dataUpdateMsgState.observe(this, Observer {
            if (it.isSuccess) {
                mViewModel.getMessageCountByType(mainUser?.studentId)
            } else {
                // On failure the list keeps its old counts and only the error text is shown.
                ToastHelper.showShortToast(it.errorMsg)
            }
        })
    }

}
