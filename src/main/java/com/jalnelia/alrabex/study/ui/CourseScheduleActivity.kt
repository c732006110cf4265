/*
 * Shows a course's schedule as a vertical list. openAct packs a class id and a current-times
 * string into the Intent, and init reads them back, builds the adapter and then asks the view
 * model to load the schedule. Each list delivered through the view model's dataState LiveData
 * replaces the adapter's contents. curNumber is handed to the adapter only once, when it is built,
 * so it must be read from the Intent before initRecyclerView runs.
 */
package com.jalnelia.alrabex.study.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnelia.base.base.BaseViewModel.UiState
import com.jalnelia.custom.bean.ResponseGoodsDetailData.AttendClassListBean
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.activitybase.AbsNotificationVMTitleActivity
import com.jalnelia.alrabex.adapter.CoursePlanAdapter
import com.jalnelia.alrabex.adapter.SpaceItemBottomDecoration
import com.jalnelia.alrabex.study.viewmodel.CoruseScheduleViewModel
import me.jessyan.autosize.utils.AutoSizeUtils

class CourseScheduleActivity : AbsNotificationVMTitleActivity<CoruseScheduleViewModel>() {

    companion object {
        const val EXTRA_CLASS_ID = "classId"
        const val EXTRA_SPEAK_NUMBER = "currentTimes"

        /**
         * Both extras may be null: init turns a missing number into "-1" and passes a missing
         * class id on to the view model as null.
         */
        fun openAct(context: Context, classId: String?, number: String?) {
            val intent = Intent(context, CourseScheduleActivity::class.java)
            intent.putExtra(EXTRA_CLASS_ID, classId)
            intent.putExtra(EXTRA_SPEAK_NUMBER, number)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_course_schedule

    override fun createViewMdel(): CoruseScheduleViewModel = getViewModel(CoruseScheduleViewModel::class.java)

    override fun init() {
        setTitleText("课程安排")

        val classId = intent.getStringExtra(EXTRA_CLASS_ID)
        curNumber = intent.getStringExtra(EXTRA_SPEAK_NUMBER) ?: "-1"
        // The adapter is created here, before the request starts, because the observer writes into
        // mAdapter and reading that lateinit field before this point would throw.
        initRecyclerView()
        mViewModel.getCoursePlanInfo(classId)

    }


    override fun startObserver() {
        mViewModel.dataState.observe(this, object : Observer<UiState<List<AttendClassListBean>>> {
            override fun onChanged(t: UiState<List<AttendClassListBean>>) {
                parseData(t, { it ->
                    it?.let {
                        mAdapter.setList(it)
                    }
                })
            }

        })
    }

    lateinit var mAdapter: CoursePlanAdapter
    var curNumber: String = "1" //当前已上课
    fun initRecyclerView() {
        mAdapter = CoursePlanAdapter(arrayListOf(), curNumber)
        findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = LinearLayoutManager(this@CourseScheduleActivity, RecyclerView.VERTICAL, false)
            addItemDecoration(SpaceItemBottomDecoration(AutoSizeUtils.dp2px(this@CourseScheduleActivity, 20f)))
            adapter = mAdapter
        }
    }
}
