/*
 * Shows the main student's incomplete classes in a paged list and starts
 * ChooseChangeCourseActivity when a class's change button is tapped. IncompleteViewModel is
 * obtained through getViewModel. It is queried with true on resume, refresh and retry, and with
 * false on load-more. Each dataState emission is passed, with the adapter, load service, list and
 * refresh layout, to the inherited parseListData. A loading dialog is shown from init.
 */
package com.jalnelia.alrabex.me.ui.fragment

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnelia.base.base.BaseVMFragment
import com.jalnelia.custom.bean.ResponseIncompleteClassData
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.adapter.IncompleteCourseAdapter
import com.jalnelia.alrabex.adapter.SpaceItemDecoration
import com.jalnelia.alrabex.loadservice.CallbackDataManager
import com.jalnelia.alrabex.loadservice.DefaultEmptyCallBack
import com.jalnelia.alrabex.me.ui.activity.ChooseChangeCourseActivity
import com.jalnelia.alrabex.me.viewmodel.IncompleteViewModel
import com.jalnelia.alrabex.utils.StudentListCompareUtil
import kotlinx.android.synthetic.main.fragment_incomplete_course.*
import me.jessyan.autosize.utils.AutoSizeUtils

class IncompleteCourseFragment : BaseVMFragment<IncompleteViewModel>(){

    /**
     * Set in init after the adapter is built; requests and the click handler read it when they
     * run. With no main user, they send an empty id or a null extra.
     */
    private var mainUser : ResponseUserInfoAndStudentList.StudentList?= null
    /**
     * Backs IncompleteCourseAdapter from the moment it is constructed.
     */
    var mDataList: ArrayList<ResponseIncompleteClassData> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_incomplete_course
    }

    override fun init() {
        initRecyclerView()
        mainUser = StudentListCompareUtil.getMainUser()

        // Shown before the first request, which onResume issues.
        showLoadingDialog()
    }

    override fun startObserver() {
        mViewModel.dataState.observe(this, Observer {
            // Every result goes straight to the shared helper; unlike the course-change list, no
            // count label is updated.
            parseListData(it, mAdapter, mLoadService, rv_incomplete_course, refresh_layout)
        })
    }

    override fun createViewMdel(): IncompleteViewModel {
        // Obtained through getViewModel with the class, rather than constructed directly.
        return getViewModel(IncompleteViewModel::class.java)
    }

    override fun showRefreshEmpty() {
        // Uses the same empty-state setup as the course-change record list before showing
        // DefaultEmptyCallBack.
        CallbackDataManager.setChangeCourseEmpty()
        mLoadService?.showCallback(DefaultEmptyCallBack::class.java)
    }

    override fun onRetryBtnClick(view: View) {
        mViewModel.getIncompleteCourse(mainUser?.studentId ?: "", true)
    }

    /**
     * Must be set by initRecyclerView before any dataState emission, or reading it throws.
     */
    lateinit var mAdapter: IncompleteCourseAdapter

    fun initRecyclerView() {
        mAdapter = IncompleteCourseAdapter(mDataList)

        rv_incomplete_course.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            addItemDecoration(SpaceItemDecoration(0, 0, 0, AutoSizeUtils.dp2px(activity, 6f)))
            adapter = mAdapter
        }
        // Only tv_change_course taps open the chooser, passing the tapped class's id and
        // originOrderId plus the main student's id.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.tv_change_course -> {
                    val intent = Intent(activity, ChooseChangeCourseActivity::class.java)
                    intent.putExtra("class_id", mAdapter.getItem(position).classId)
                    intent.putExtra("student_id", mainUser?.studentId)
                    intent.putExtra("order_id", mAdapter.getItem(position).originOrderId)
                    startActivity(intent)
                }
            }
        }


        refresh_layout.setOnRefreshListener {
            mViewModel.getIncompleteCourse(mainUser?.studentId ?: "", true)
        }

        // Load-more passes false; refresh, retry and resume pass true.
        refresh_layout.setOnLoadMoreListener {
            mViewModel.getIncompleteCourse(mainUser?.studentId ?: "", false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads with true on every resume, including the return from ChooseChangeCourseActivity.
        mViewModel.getIncompleteCourse(mainUser?.studentId ?: "", true)
    }

}
