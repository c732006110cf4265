/*
 * Shows one course-change record and lets the user cancel it. init reads the record id and class
 * ids from either a JSON map extra or plain extras. onResume asks the view model for the record,
 * and the dataState observer fills the status, sequence number, date and the origin and target
 * class panels. The cancel button asks for confirmation and then calls the view model. The cancel
 * result opens a single-button dialog whose confirm starts ChangeCourseActivity. Header back and
 * system back both go through doBack.
 */
package com.jalnelia.alrabex.me.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.google.gson.reflect.TypeToken
import com.velnovio.util.ktx.gone
import com.velnovio.util.ktx.visible
import com.jalnelia.base.utils.GsonUtils
import com.jalnelia.custom.bean.ResponseCourseRecordDetail
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList
import com.jalnelia.custom.dialog.DefaultAlertDialog
import com.jalnelia.custom.view.MyTextView
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.activitybase.AbsNotificationVMTitleActivity
import com.jalnelia.alrabex.application.ActivityLifecycleController
import com.jalnelia.alrabex.customview.CircleImageView
import com.jalnelia.alrabex.home.ui.MainActivity
import com.jalnelia.alrabex.me.viewmodel.ChangeCourseRecordDetailViewModel
import com.jalnelia.alrabex.utils.DialogUtil
import com.jalnelia.alrabex.utils.ImgUtils
import com.jalnelia.alrabex.utils.StudentListCompareUtil

@Route(path = "/me/choose_course_record_detail")
class ChangeCourseRecordDetailActivity : AbsNotificationVMTitleActivity<ChangeCourseRecordDetailViewModel>() {

    companion object{
        /**
         * This key names the record id both inside the JSON map and among the plain extras.
         */
        const val EXTRA_RECORD_ID = "id"
    }

    private var mainUser: ResponseUserInfoAndStudentList.StudentList? = null

    var adjustCourseHistoryRecordId: String? = null
    var classId: String? = null
    var targetClassId: String? = null
    var num: Int = 0
    /**
     * Holds the header text; init sets it and setStateUI reapplies it on every status update.
     */
    var title = ""
    override fun init() {
        // Parameters arrive either as a JSON map in the additional tag or as plain extras
        intent.getStringExtra("extra_additional_tag")?.takeIf { !TextUtils.isEmpty(it) }?.let {
            // All map values are strings, so key_course is parsed with toInt; a non-numeric value
            // would throw here.
            val params = GsonUtils.fromLocalJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type)
            adjustCourseHistoryRecordId = params[EXTRA_RECORD_ID]
            classId = params["class_id"]
            targetClassId = params["target_class_id"]
            num = params.get("key_course")?.toInt() ?: 0
        }?:run{
            adjustCourseHistoryRecordId = intent.extras?.getString(EXTRA_RECORD_ID)
            classId = intent.extras?.getString("class_id")
            targetClassId = intent.extras?.getString("target_class_id")
            // getInt supplies 0 when the key is absent, and the elvis supplies 0 when there is no
            // extras bundle at all.
            num = intent.extras?.getInt("key_course", 0) ?: 0
        }

        title = "调课成功"
        setTitleText(title)

        mainUser = StudentListCompareUtil.getMainUser()

        findViewById<MyTextView>(R.id.btn_cancel_change_course).setOnClickListener{
            val content = getString(R.string.isconfirm_cancel_change_course)
            DialogUtil.showPxxDefaultDialog(this, content, {
                // A missing record id is sent as an empty string; this lambda is handed to the
                // dialog as its callback.
                mViewModel.cancleChangeCourse(adjustCourseHistoryRecordId ?: "")
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_course_record_detail
    }

    override fun initHeander() {
        iv_title_back.setOnClickListener {
            doBack()
        }
    }

    /**
     * Passes the simple names of ChangeCourseActivity, MainActivity and MessageListActivity to the
     * lifecycle controller instead of calling finish directly.
     */
    fun doBack() {
        ActivityLifecycleController.finishAllActivity(ChangeCourseActivity::class.java.simpleName,
            MainActivity::class.java.simpleName, MessageListActivity::class.java.simpleName
        )
    }

    /**
     * Routes system back through doBack, so it behaves the same as the header back arrow and super
     * is not called.
     */
    override fun onBackPressed() {
        doBack()
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in init reloads the record each time the screen returns to the
        // foreground, for example after leaving for ChangeCourseActivity.
        mViewModel.getChooseClassDetail(adjustCourseHistoryRecordId ?: "")
    }

    override fun startObserver() {
        mViewModel.dataState.observe(this) {
            // The success payload may be null, so the UI update is guarded by the safe-call apply.
            parseData(it, {
                it?.apply {
                    setStateUI( adjustStatus)

                    // seqNumber is turned into a string by concatenation before it fills the
                    // course_num format.
                    findViewById<MyTextView>(R.id.tv_course_num).setText(getString(R.string.course_num, ""+seqNumber))
                    findViewById<TextView>(R.id.tv_update_date).text = date
                    setOriginCourseData(this.originClassInfo)
                    setTargetCourseData(this.targetClassInfo)
                }
            })
        }

        mViewModel.mCancelCourseState.observe(this) {
            // The first lambda handles success and the second failure; on failure the error text
            // becomes the dialog content under a fixed title.
            parseData(it, {
                showConfirmDialog(getString(R.string.already_cancle_change_course))
            }, {
                showConfirmDialog("取消调课失败", it)
            })
        }

    }

    /**
     * Defaults to empty content and a fixed OK label. The dialog has one button and ignores
     * touches outside. Confirming opens ChangeCourseActivity, whether the cancel succeeded or
     * failed.
     */
    fun showConfirmDialog(title: String, content: String = "", okContent: String = "好的") {
        val defaultAlerDialog = DefaultAlertDialog(this).apply {
            setTitle(title)
            setContent(content)
            setOkContent(okContent)
            setSingleBtn(true)
            setCanceledOnTouchOutside(false)
            setOnDialogClickLister(object : DefaultAlertDialog.OnDialogClickListener {
                override fun onConfirmClick() {
                    startActivity(ChangeCourseActivity::class.java)
                }
            })
        }
        defaultAlerDialog.show()
    }

    /**
     * Maps status to the cancel button: 0 and 2 show it, and 1, 3 and 4 hide it. Only 3 also shows
     * the cancelled icon and sets the cancelled title. Any other value leaves the button as it was
     * and reapplies the current title, so for example a status of 0 after a 3 keeps the cancelled
     * text.
     */
    fun setStateUI(status: Int) {
        // The state icon is hidden first so that it ends up visible only for status 3.
        findViewById<ImageView>(R.id.iv_course_state).gone()
        when (status){
            0 ->{
                findViewById<MyTextView>(R.id.btn_cancel_change_course).visible()
            }
            1 -> {
                findViewById<MyTextView>(R.id.btn_cancel_change_course).gone()
            }
            2 -> {
                findViewById<MyTextView>(R.id.btn_cancel_change_course).visible()
            }
            3 ->{
                findViewById<MyTextView>(R.id.btn_cancel_change_course).gone()
                title = "调课已取消"
                findViewById<ImageView>(R.id.iv_course_state).visible()
                findViewById<ImageView>(R.id.iv_course_state).setImageResource(R.mipmap.icon_course_cancel)
            }
            4 -> {
                findViewById<MyTextView>(R.id.btn_cancel_change_course).gone()
            }
            else ->{

            }
        }
        setTitleText(title)
    }

    /**
     * Fills the origin panel; the time line joins three fields, e.g. attendTime "A", weekday "B",
     * slot "C" gives "A · B · C".
     */
    fun setOriginCourseData(originClassInfo: ResponseCourseRecordDetail.OriginClassInfoBean){
        findViewById<MyTextView>(R.id.tv_campus).apply { setText(originClassInfo.campusName)
        }
         findViewById<MyTextView>(R.id.tv_course_title).apply {
             setDefaultSeasonText(originClassInfo.season, originClassInfo.className)
         }
        findViewById<TextView>(R.id.tv_location).apply {
            text = originClassInfo.campusDetailAddress
        }
        findViewById<TextView>(R.id.tv_attend_time).apply {
            text = originClassInfo.attendTime + " · " + originClassInfo.classWeekDay + " · " +
                    originClassInfo.timeslotName
        }
        findViewById<CircleImageView>(R.id.circle_img_head_origin).apply {
            ImgUtils.setHeadImg(this, originClassInfo.teacherHeadImgUrl, this@ChangeCourseRecordDetailActivity)
        }
        findViewById<TextView>(R.id.tv_teacher_name).apply {
            text = originClassInfo.teacherName
        }
    }

    /**
     * Mirrors setOriginCourseData with the target view ids, and takes the same bean type for the
     * target class.
     */
    fun setTargetCourseData(targetClassInfo: ResponseCourseRecordDetail.OriginClassInfoBean){
        findViewById<MyTextView>(R.id.tv_target_campus).apply { setText(targetClassInfo.campusName)
        }
        findViewById<MyTextView>(R.id.tv_target_title).apply {
            setDefaultSeasonText(targetClassInfo.season, targetClassInfo.className)
        }
        findViewById<TextView>(R.id.tv_target_location).apply {
            text = targetClassInfo.campusDetailAddress
        }
        findViewById<TextView>(R.id.tv_target_attend_time).apply {
            text = targetClassInfo.attendTime + " · " + targetClassInfo.classWeekDay + " · " +
                    targetClassInfo.timeslotName
        }
        findViewById<CircleImageView>(R.id.circle_img_head_target).apply {
            ImgUtils.setHeadImg(this, targetClassInfo.teacherHeadImgUrl, this@ChangeCourseRecordDetailActivity)
        }
        findViewById<TextView>(R.id.tv_target_teacher_name).apply {
            text = targetClassInfo.teacherName
        }
    }

    override fun createViewMdel(): ChangeCourseRecordDetailViewModel {
        return ChangeCourseRecordDetailViewModel()
    }
}
