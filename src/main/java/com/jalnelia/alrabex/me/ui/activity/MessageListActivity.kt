/*
 * Lists the messages of one type for the main student. The type arrives as an intent extra written
 * by openAct. init titles the screen for types 0, 1 and 2, builds the adapter and requests the
 * messages once. startObserver puts a non-empty result into the adapter and shows an empty state
 * for an empty one. Tapping an item's ll_content view opens that item's URL with an ACTION_VIEW
 * intent.
 */
package com.jalnelia.alrabex.me.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.activitybase.AbsNotificationVMTitleActivity
import com.jalnelia.alrabex.adapter.MessageListAdapter
import com.jalnelia.alrabex.loadservice.CallbackDataManager
import com.jalnelia.alrabex.loadservice.DefaultEmptyCallBack
import com.jalnelia.alrabex.me.viewmodel.MessageListViewModel
import com.jalnelia.alrabex.utils.StudentListCompareUtil
import kotlinx.android.synthetic.main.activity_message_list.*

class MessageListActivity : AbsNotificationVMTitleActivity<MessageListViewModel>() {

    override fun createViewMdel(): MessageListViewModel = getViewModel(MessageListViewModel::class.java)
    private var mainUser: ResponseUserInfoAndStudentList.StudentList? = null
    // Holds the type read from the intent; it selects the title and is sent with the request.
    var mMsgType = 0
    lateinit var mAdapter: MessageListAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_message_list
    }

    override fun init() {
        mainUser = StudentListCompareUtil.getMainUser()
        // A missing extra falls back to 0, the first titled type.
        mMsgType = intent.getIntExtra(EXTRA_MESSAGE_TYPE, 0)
        // Types other than 0, 1 and 2 match no branch, so no title is set for them.
        when (mMsgType) {
            0 -> {
                setTitleText("系统通知")
            }
            1 -> {
                setTitleText("业务通知")
            }
            2 -> {
                setTitleText("活动通知")
            }
        }


        mAdapter = MessageListAdapter(arrayListOf())
        recyclerview_message_list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerview_message_list.adapter = mAdapter
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    com.velnovio.video.R.id.ll_content -> {
                        // The URL is taken from extra.androidEx.intent.url and parsed as-is; the
                        // system resolves which activity handles the VIEW intent.
                        val url = mAdapter.getItem(position).extra.androidEx.intent.url
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    }
                }
            }
        })
        // Requested only here in init, so unlike the center screen this list is not reloaded on
        // resume.
        mViewModel.getMessageByType(mainUser?.studentId, mMsgType)
    }

    override fun startObserver() {
        showContent()
        mViewModel.dataState.observe(this, Observer {
            parseData(it, { data ->
                if (data != null) {
                    val msg = data.msg
                    if (msg != null) {
                        // A non-empty list replaces the adapter contents and an empty list shows
                        // the empty state. Null data or a null msg leaves the screen untouched.
                        if (msg.size > 0) {
                            mAdapter.setList(msg)
                        } else {
                            showRefreshEmpty()
                        }
                    }
                }
            })
        })
    }

    override fun showRefreshEmpty() {
        // The empty-state text is set first, then the load service switches to
        // DefaultEmptyCallBack; if mLoadService is null, nothing is shown.
        CallbackDataManager.setCustomData("暂无通知~")
        mLoadService?.showCallback(DefaultEmptyCallBack::class.java)
    }

    companion object {
        /**
         * The same key is written by openAct and read in init, so both sides agree on the extra.
         */
        const val EXTRA_MESSAGE_TYPE = "msgType"

        fun openAct(context: Context?, msgType: Int) {
            // A null context makes the call do nothing instead of starting the screen.
            if (context == null) return
            val intent = Intent(context, MessageListActivity::class.java)
            intent.putExtra(EXTRA_MESSAGE_TYPE, msgType)
            context?.startActivity(intent)
        }
    }
}
