/*
 * Confirms moving the main student from a session of the current class to a target class, then
 * submits the move. openAct packs five nullable string extras. init reads them and the main user,
 * then asks the view model for the detail. The dataState observer fills the student header and
 * both course cards through setData. The confirm button sends the move request, and the
 * confirmState observer opens ResultActivity: on success with a JSON map describing the new order,
 * on failure with the error.
 */
package com.jalnelia.alrabex.me.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnelia.base.base.BaseVMTitleActivity
import com.jalnelia.custom.bean.ResponseChangeCourseRecordData
import com.jalnelia.custom.bean.ResponseCourseConfirmDetail
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList
import com.jalnelia.custom.ui.ResultActivity
import com.jalnelia.base.utils.GsonUtils
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.adapter.ChangeCourseConfirmAdapter
import com.jalnelia.alrabex.me.viewmodel.ChangeCourseConfirmViewModel
import com.jalnelia.alrabex.utils.ImgUtils
import com.jalnelia.alrabex.utils.StudentListCompareUtil
import kotlinx.android.synthetic.main.activity_change_course_confirm.*

class ChangeCourseConfirmActivity : BaseVMTitleActivity<ChangeCourseConfirmViewModel>() {
    // EXTRA_SEQ_ID carries the session's sequence id, while EXTRA_ORIGIN_SEQ_NUM carries the
    // session number shown to the user and used as a fallback on success.
    companion object {
        /**
         * 带入当前要调课的班级ID
         */
        const val EXTRA_CURCLASS_ID: String = "extra_curClassId"

        /**
         * 旧的订单ID
         */
        const val EXTRA_ORIGIN_ORDER_ID: String = "extra_old_order_id"

        /**
         * 课节sequence_id
         */
        const val EXTRA_SEQ_ID: String = "extra_class_sequence_jd"

        /**
         * 目标班级ID
         */
        const val EXTRA_TARGET_ID: String = "extra_targetClassId"

        /**
         * 带入的调课课节序号
         */
        const val EXTRA_ORIGIN_SEQ_NUM: String = "extra_class_sequence_number"

        @JvmStatic
        fun openAct(context: Context, curClassId: String?, classSequence: String?, targetClassId: String?,
                    originOrderId: String?, seqNumber: String?) {
            // Any null argument is stored as a null extra, so getStringExtra returns null for it
            // in init.
            val intent = Intent(context, ChangeCourseConfirmActivity::class.java)
            intent.putExtra(EXTRA_CURCLASS_ID, curClassId)
            intent.putExtra(EXTRA_SEQ_ID, classSequence)
            intent.putExtra(EXTRA_TARGET_ID, targetClassId)
            intent.putExtra(EXTRA_ORIGIN_ORDER_ID, originOrderId)
            intent.putExtra(EXTRA_ORIGIN_SEQ_NUM, seqNumber)
            context.startActivity(intent)
        }
    }

    // If no main user is found, the view model calls receive a null studentId.
    private var mainUser: ResponseUserInfoAndStudentList.StudentList? = null
    private var changeCourseConfirmAdapter: ChangeCourseConfirmAdapter? = null

    var curClassId: String? = null
    var classSequence: String? = null
    var targetClassId: String? = null
    var originOrderId: String? = null
    var seqNumber: String? = null

    override fun getLayoutId(): Int = R.layout.activity_change_course_confirm

    override fun init() {
        setTitleText("调课确认")
        initRecyclerView()
        tv_choose_class.setOnClickListener {
            //返回到选择班级
            finish()
        }
        btn_confirm.setOnClickListener {
            showLoadingDialog()
            // The click handler reads fields that are filled later in init, but that is fine
            // because a click can only run after init has returned.
            mViewModel.confirmChangeCourse(mainUser?.studentId, curClassId, classSequence, targetClassId)
        }
        mainUser = StudentListCompareUtil.getMainUser()
        curClassId = intent.getStringExtra(EXTRA_CURCLASS_ID)
        classSequence = intent.getStringExtra(EXTRA_SEQ_ID)
        targetClassId = intent.getStringExtra(EXTRA_TARGET_ID)
        originOrderId = intent.getStringExtra(EXTRA_ORIGIN_ORDER_ID)
        seqNumber = intent.getStringExtra(EXTRA_ORIGIN_SEQ_NUM)
        // This runs after all five fields are read from the intent, since it passes them to the
        // view model.
        mViewModel.getConfirmCourseData(mainUser?.studentId, curClassId, classSequence, targetClassId, originOrderId)
    }

    fun initRecyclerView() {
        changeCourseConfirmAdapter = ChangeCourseConfirmAdapter(null)
        rv_change_course_confirm.layoutManager = LinearLayoutManager(this)
        rv_change_course_confirm.adapter = changeCourseConfirmAdapter
    }

    fun setData(data: ResponseCourseConfirmDetail?) {
        // A null detail leaves every view as it was.
        if (data == null) return
        ImgUtils.setHeadImg(iv_head, data.studentHeadImgUrl, this)
        tv_name.text = data.studentName
        // A null student number is formatted as an empty string.
        tv_student_number.text = getString(R.string.student_number, data.studentNo ?: "")
        val tipsStr = getString(R.string.change_course_success_tips, data.leftAdjustTime.toString() + "")
        val spStr = SpannableString(tipsStr)
        // Bold and red cover the two characters just before the last one. For example, a
        // 20-character tip gives span 17 to 19, which covers indices 17 and 18. This needs a tip
        // at least 3 characters long; otherwise the start is negative.
        spStr.setSpan(StyleSpan(Typeface.BOLD), tipsStr.length - 3, tipsStr.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //设置颜色样式
        spStr.setSpan(ForegroundColorSpan(Color.RED), tipsStr.length - 3, tipsStr.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_left_adjust_times.text = spStr
        val pxxclassBaseVos = data.pxxclassBaseVos
        // Only a list of exactly two classes fills the course cards and the session-number text;
        // any other size leaves them unchanged.
        if (pxxclassBaseVos != null && pxxclassBaseVos.size == 2) {
            // A null seqNumber renders as the text "null" here.
            tv_course_num_item.text = getString(R.string.wait_change_course_num, seqNumber.toString() + "")
            //以当前班级ID判断哪一项是原课程
            if (pxxclassBaseVos[0].classId.equals(curClassId)) {
                setOriginCourseData(pxxclassBaseVos[0])
                setTargetCourseData(pxxclassBaseVos[1])
            } else {
                setOriginCourseData(pxxclassBaseVos[1])
                setTargetCourseData(pxxclassBaseVos[0])
            }
        }
    }

    /**
     * 原课程数据
     */
    fun setOriginCourseData(info: ResponseChangeCourseRecordData) {
        // The attend line joins time, weekday and slot name with " · ", so a null part shows as
        // "null".
        tv_campus.text = info.campusName
        tv_course_title.setDefaultSeasonText(info.season, info.className)
        tv_location.text = info.campusDetailAddress
        tv_attend_time.text = info.attendTime + " · " + info.classWeekDay + " · " + info.timeslotName
        ImgUtils.setHeadImg(circle_img_head_origin, info.teacherHeadImgUrl, this)
        tv_teacher_name.text = info.teacherName
    }

    /**
     * 目标课程的数据
     */
    fun setTargetCourseData(info: ResponseChangeCourseRecordData) {
        // Same fields as setOriginCourseData, written to the target card's views.
        tv_target_campus.text = info.campusName
        tv_target_title.setDefaultSeasonText(info.season, info.className)
        tv_target_location.text = info.campusDetailAddress
        tv_target_attend_time.text = info.attendTime + " · " + info.classWeekDay + " · " + info.timeslotName
        ImgUtils.setHeadImg(circle_img_head_target, info.teacherHeadImgUrl, this)
        tv_target_teacher_name.text = info.teacherName
    }

    override fun startObserver() {
        // On success, the confirmation detail is passed to setData.
        mViewModel.dataState.observe(this, Observer {
            parseData(it, {
                setData(it)
            })
        })
        // The success lambda receives the reply of the change request, and the failure lambda
        // receives the error passed to ResultActivity.
        mViewModel.confirmState.observe(this, Observer {
            parseData(it, {
                // This map is turned into JSON and handed to ResultActivity as the extra for the
                // detail page. Null reply fields become empty strings, except a null seqNumber,
                // which falls back to the sequence number passed in, then to "0". key_status is
                // always "0" on success.
                val map = HashMap<String, String>()
                map["key_status"] = "0"
                map["class_id"] = it?.originClassId ?: ""
                map["target_class_id"] = it?.targetClassId ?: ""
                //调课之后产生的订单ID
                map["id"] = it?.id ?: ""
                map["key_course"] = it?.seqNumber?.toString() ?: seqNumber ?: "0"
                map["key_date"] = it?.workDate ?: ""
                // The map is serialised to a JSON string and passed as the last argument of the
                // success result.
                val extralStr = GsonUtils.toJson(map)
                // Both outcomes pass "/me/change_course", the route of ChangeCourseActivity. Only
                // success passes the detail route "/me/choose_course_record_detail" together with
                // the JSON.
                ResultActivity.openAct(
                    this, "调课成功", true, "调课成功",
                    null,
                    "查看调课详情",
                    "/me/change_course",
                    "",
                    "/me/choose_course_record_detail",
                    extralStr
                )
            }, {
                // The failure result passes the error where the success result passes null, uses
                // "/me/change_course" for both routes and passes an empty extra.
                ResultActivity.openAct(
                    this@ChangeCourseConfirmActivity,
                    "调课失败",
                    false,
                    "调课失败",
                    it,
                    getString(R.string.i_know),
                    "/me/change_course",
                    "",
                    "/me/change_course",
                    ""
                )
            })
        })
    }


    override fun createViewMdel(): ChangeCourseConfirmViewModel = ChangeCourseConfirmViewModel()
}
