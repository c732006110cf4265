/*
 * Screen for choosing one lesson session to reschedule. init reads the student, class and order
 * ids from the intent, builds a five-column grid and asks the view model for class details. The
 * observer then fills the grid with the returned sessions and fills the class info footer. A tap
 * on an eligible session toggles it as the single selection and records its seqId and seqNumber.
 * The confirm button opens ChangeToTargetCourseClassActivity with those values plus classId and
 * orderId. The adapter's selectedIndex is the single source of which cell is selected.
 */
package com.jalnelia.alrabex.me.ui.activity

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnovio.util.AppUtil
import com.velnovio.util.ktx.gone
import com.velnovio.util.ktx.visible
import com.jalnelia.base.base.BaseVMTitleActivity
import com.jalnelia.base.utils.ToastHelper
import com.jalnelia.custom.bean.ResponseChooseCourseData
import com.jalnelia.custom.view.ConfirmButton
import com.jalnelia.custom.view.MyTextView
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.adapter.ChooseChangeCourseAdapter
import com.jalnelia.alrabex.adapter.ChooseCourseItemDecoration
import com.jalnelia.alrabex.customview.CircleImageView
import com.jalnelia.alrabex.me.ui.ChangeToTargetCourseClassActivity
import com.jalnelia.alrabex.me.viewmodel.ChooseChangeCourseViewModel
import com.jalnelia.alrabex.utils.ImgUtils

/**
 * 页面：选择待调课程
 */
class ChooseChangeCourseActivity :
    BaseVMTitleActivity<ChooseChangeCourseViewModel>() {

    /**
     * Assigned in initRecyclerView, which init calls; it must exist before the observer calls
     * replaceData on it.
     */
    lateinit var mAdapter: ChooseChangeCourseAdapter

    /**
     * Handed to the adapter at construction; later data arrives through replaceData rather than by
     * editing this list here.
     */
    var mDataList: ArrayList<ResponseChooseCourseData.AttendClassSequencesBean> =
        arrayListOf<ResponseChooseCourseData.AttendClassSequencesBean>()

    /**
     * Filled when a session is selected. A later deselect leaves these values as they are and only
     * disables the confirm button.
     */
    var seqId: String = ""
    var seqNumber: String = ""

    var studentId: String = ""
    var classId: String = ""
    var orderId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_change_course
    }

    override fun createViewMdel(): ChooseChangeCourseViewModel {
        return ChooseChangeCourseViewModel()
    }

    override fun init() {
        setTitleText("选择待调课次")
        findViewById<TextView>(R.id.tv_time).gone()
        initRecyclerView()

        // A missing extra becomes an empty string, and the request is still sent with it.
        studentId = intent.extras?.getString("student_id") ?: ""
        classId = intent.extras?.getString("class_id") ?: ""
        orderId = intent.extras?.getString("order_id") ?: ""

        findViewById<ConfirmButton>(R.id.btn_confirm).setOnClickListener {
            ChangeToTargetCourseClassActivity.openAct(this, classId, seqId, orderId, seqNumber)
        }
        showLoadingDialog()
        requestData()
    }

    override fun startObserver() {
        // When the data is non-null, the session list replaces the adapter contents; a null list
        // leaves the previous contents. The footer is filled and the title and status bar are set
        // to white either way.
        mViewModel.dataState.observe(this) {
            parseData(it, block = {
                it?.let {
                    it.attendClassSequences?.let {
                        mAdapter.replaceData(it)
                    }

                    setClassInfo(it)
                    setCustomTitleColor(R.color.white)
                    window.statusBarColor = Color.WHITE

                }

            })
        }
    }

    override fun requestData() {
        mViewModel.getChooseClassDetail(
            studentId,
            classId,
            orderId
        )
    }

    fun initRecyclerView() {
        mAdapter = ChooseChangeCourseAdapter(mDataList)
        val layoutManager = GridLayoutManager(this, 5).apply {
            this.orientation = GridLayoutManager.VERTICAL
        }
        // Space left in each of the five columns after the dp16 margin and five dp60 cells. For
        // example, on a 1080 px screen at density 3: (1080 − 48 − 900) / 5 = 26 px, using integer
        // division.
        val itemWidth = (AppUtil.getScreenWidth()
                - resources.getDimensionPixelSize(R.dimen.dp16)
                - resources.getDimensionPixelSize(R.dimen.dp60) * 5) / 5

        findViewById<RecyclerView>(R.id.rv_choose_course).apply {
            this.layoutManager = layoutManager
            // The computed leftover width and the dp6 size are passed to
            // ChooseCourseItemDecoration.
            this.addItemDecoration(
                ChooseCourseItemDecoration(
                    0,
                    0,
                    itemWidth,
                    this.resources.getDimensionPixelSize(R.dimen.dp6)
                )
            )
            this.adapter = mAdapter
        }

        //点击可选课次进行选中，再次点击已选中的课次则取消选中
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val itemData = mAdapter.getItem(position)
            // Checked before status, so an expired session shows this toast whatever its status
            // is.
            if (itemData.isExpired) {
                ToastHelper.showShortToast("该课次已完课")
                return@setOnItemClickListener
            }
            // Only status 3 can be selected. Statuses 1 and 2 show a toast, and any other value is
            // ignored silently.
            when (itemData.status) {
                1 -> ToastHelper.showShortToast("该课次已调课")
                2 -> ToastHelper.showShortToast("该课次未购买")
                3 -> {
                    // Tapping the selected cell clears the selection and disables confirm; tapping
                    // any other cell moves the selection there. For example, with selectedIndex 2,
                    // tapping 2 gives UNSELECTED_POSTION, and tapping 4 gives 4.
                    if (mAdapter.selectedIndex != ChooseChangeCourseAdapter.UNSELECTED_POSTION
                        &&
                        mAdapter.selectedIndex == position
                    ) {
                        findViewById<ConfirmButton>(R.id.btn_confirm).isEnabled = false
                        mAdapter.selectedIndex = ChooseChangeCourseAdapter.UNSELECTED_POSTION
                    } else {
                        findViewById<ConfirmButton>(R.id.btn_confirm).isEnabled = true
                        mAdapter.selectedIndex = position
                        seqId = mAdapter.getItem(position)?.seqId ?: ""
                        seqNumber = mAdapter.getItem(position)?.number.toString()
                    }

                    // A full refresh redraws both the previously selected cell and the newly
                    // selected one.
                    mAdapter.notifyDataSetChanged()
                }
            }

        }
    }

    /**
     * Makes the footer visible and fills it with campus, title, address, schedule, teacher and the
     * remaining adjustment count.
     */
    fun setClassInfo(info: ResponseChooseCourseData) {
        findViewById<LinearLayout>(R.id.ll_choose_course_footview).visible()
        findViewById<MyTextView>(R.id.tv_campus)
            .setText(info.campusName)
        findViewById<MyTextView>(R.id.tv_course_card_title)
            .setDefaultSeasonText(info.season, info.className)
        findViewById<TextView>(R.id.tv_location).text = info.campusDetailAddress
        findViewById<TextView>(R.id.tv_time_during).text =
            "${info.attendTime} · ${info.classWeekDay} · ${info.timeslotName}"
        ImgUtils.setHeadImg(
            findViewById<CircleImageView>(R.id.circle_img_head),
            info.teacherHeadImgUrl,
            this
        )
        findViewById<TextView>(R.id.tv_teacher_name).text = info.teacherName

        // Styles the characters from length−3 up to but not including length−1, so the two
        // characters just before the last one become bold and red. For a 20-character string,
        // those are indices 17 and 18. The text must be at least 3 characters long, or the span
        // start becomes negative.
        val content = getString(R.string.change_course_success_tips, info.leftAdjustTimes)
        val change = SpannableString(content)
        change.setSpan(
            StyleSpan(Typeface.BOLD),
            content.length - 3,
            content.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        change.setSpan(
            ForegroundColorSpan(Color.RED),
            content.length - 3,
            content.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tv_left_times).text = change

    }

}
