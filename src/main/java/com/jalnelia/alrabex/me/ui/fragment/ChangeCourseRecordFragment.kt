/*
 * Shows a paged list of course-change records for the main student and opens a detail screen when
 * a record is tapped. ChangeCourseRecordViewModel loads the list on every resume, on
 * pull-to-refresh and on retry, while load-more sends the same request with false as its second
 * argument. Results arrive through dataState, which updates the total-count label. Each result is
 * then handed, with the adapter, load service, list and refresh layout, to the inherited
 * parseListData. mDataList is the adapter's backing list.
 */
package com.jalnelia.alrabex.me.ui.fragment

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnelia.base.base.BaseVMFragment
import com.jalnelia.custom.bean.ResponseChangeCourseRecordData
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.adapter.ChangeCourseRecordAdapter
import com.jalnelia.alrabex.adapter.SpaceItemDecoration
import com.jalnelia.alrabex.loadservice.CallbackDataManager
import com.jalnelia.alrabex.loadservice.DefaultEmptyCallBack
import com.jalnelia.alrabex.me.ui.activity.ChangeCourseRecordDetailActivity
import com.jalnelia.alrabex.me.viewmodel.ChangeCourseRecordViewModel
import com.jalnelia.alrabex.utils.StudentListCompareUtil
import kotlinx.android.synthetic.main.fragment_change_course_record.*
import me.jessyan.autosize.utils.AutoSizeUtils

class ChangeCourseRecordFragment : BaseVMFragment<ChangeCourseRecordViewModel>() {

    /**
     * Set in init; every request reads studentId at call time and falls back to an empty string
     * when no main user is set.
     */
    private var mainUser : ResponseUserInfoAndStudentList.StudentList?= null

    /**
     * The same list instance is given to the adapter in initRecyclerView, so it serves as the
     * adapter's initial data.
     */
    var mDataList: ArrayList<ResponseChangeCourseRecordData> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_change_course_record
    }

    override fun init() {
        // Makes the container focusable in touch mode and requests focus, so focus starts on
        // ll_content rather than on a child view.
        ll_content.isFocusableInTouchMode = true
        ll_content.requestFocus()
        initRecyclerView()
        // Read after initRecyclerView, which works because the listeners look up mainUser only
        // when they fire.
        mainUser = StudentListCompareUtil.getMainUser()
    }

    override fun startObserver() {
        mViewModel.dataState.observe(this, Observer {
            if (it.isSuccess) {
                val list = it.listData
                if (list != null) {
                    // The label shows the size of the returned list; for example, 3 records fill
                    // the format argument with "3". A failed result or a null list leaves the
                    // previous text in place.
                    tv_total_record_count?.text = getString(R.string.total_record_count, list.size.toString() + "")
                }
            }
            // Runs for success and failure alike, handing all the list widgets to the inherited
            // helper.
            parseListData(it, mAdapter, mLoadService, rv_course_record, refresh_layout)
        })
    }

    override fun createViewMdel(): ChangeCourseRecordViewModel {
        return ChangeCourseRecordViewModel()
    }

    override fun showRefreshEmpty() {
        // Runs before DefaultEmptyCallBack is shown on the load service; nothing is shown if
        // mLoadService is null.
        CallbackDataManager.setChangeCourseEmpty()
        mLoadService?.showCallback(DefaultEmptyCallBack::class.java)
    }

    override fun onRetryBtnClick(view: View) {
        mViewModel.getChangeCourseRecord(mainUser?.studentId ?: "")
    }

    /**
     * Must be assigned by initRecyclerView before any dataState emission reaches parseListData, or
     * reading it throws.
     */
    lateinit var mAdapter: ChangeCourseRecordAdapter

    fun initRecyclerView() {
        mAdapter = ChangeCourseRecordAdapter(mDataList)


        rv_course_record.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            addItemDecoration(SpaceItemDecoration(0, 0, 0, AutoSizeUtils.dp2px(context, 6f)))
            adapter = mAdapter
        }
        // Only taps on tv_change_course_state react; the record at that position is passed to the
        // detail activity as separate extras under these keys.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_change_course_state -> {
                    val intent = Intent(activity, ChangeCourseRecordDetailActivity::class.java)
                    val bean: ResponseChangeCourseRecordData = mAdapter.getItem(position)
                    intent.putExtra("class_id", bean.classId)
                    intent.putExtra("target_class_id", bean.targetClassId)
                    intent.putExtra("key_course", bean.seqNumber)
                    intent.putExtra("key_date", bean.updateDate)
                    intent.putExtra("key_status", bean.adjustStatus)
                    intent.putExtra("id", bean.id)
                    startActivity(intent)
                }
            }
        }

        refresh_layout.setOnRefreshListener {
            mViewModel.getChangeCourseRecord(mainUser?.studentId ?: "")
        }

        // Load-more passes false as the second argument, unlike refresh, retry and resume, which
        // use the call's default.
        refresh_layout.setOnLoadMoreListener {
            mViewModel.getChangeCourseRecord(mainUser?.studentId ?: "", false)
        }
    }

    fun addHead() {

    }

    /**
     * Reloads on each resume, including the return from the detail activity.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getChangeCourseRecord(mainUser?.studentId ?: "")
    }
}
