/*
 * Binds the rows of a course-change history list. Each row shows course, campus, time, teacher, a
 * state label with an optional icon, and a sequence number. The state label is registered as a
 * clickable child view, so the host can react to taps on it through the adapter's child-click
 * listener.
 */
package com.jalnelia.alrabex.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalnelia.custom.bean.ResponseChangeCourseRecordData
import com.jalnelia.custom.view.MyTextView
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.utils.ImgUtils

class ChangeCourseRecordAdapter(
    data: List<ResponseChangeCourseRecordData>,
    var showIndex: Int = 0
) : BaseQuickAdapter<ResponseChangeCourseRecordData, BaseViewHolder>(
    R.layout.item_change_course_record,
    data
) {
    init {
        // Lets the adapter's child-click listener receive taps on the state label.
        addChildClickViewIds(R.id.tv_change_course_state)
    }

    override fun convert(helper: BaseViewHolder, item: ResponseChangeCourseRecordData) {
        // With a season, MyTextView combines season and class name via setDefaultSeasonText;
        // otherwise only the class name is shown.
        if (!TextUtils.isEmpty(item.season)){
            val tvCourseSeason = helper.getView<MyTextView>(R.id.tv_course_name)
            tvCourseSeason.setDefaultSeasonText(item.season,item.className)
        }else{
            helper.setText(R.id.tv_course_name,item.className)
        }
        // The tag view is hidden on every row.
        helper.setGone(R.id.tv_tag1,true)
        helper.setText(R.id.tv_campus_name,item.campusName)
        helper.setText(R.id.tv_date,item.updateDate)
        helper.setText(R.id.tv_campus_address,item.campusDetailAddress)
        // Joins three fields with middle dots; for example "10:00", "Monday" and "Evening" give
        // "10:00 · Monday · Evening".
        helper.setText(R.id.tv_date_time,"${item.attendTime} · ${item.classWeekDay} · ${item.timeslotName}")
        val ivTeacherAvatar = helper.getView<ImageView>(R.id.iv_teacher_avatar)
        ImgUtils.setHeadImg(ivTeacherAvatar,item.teacherHeadImgUrl,context)
        helper.setText(R.id.tv_teacher_name,item.teacherName)

        // Statuses 0 and 4 show success with the icon made invisible, 1 and 2 show success with
        // the finished or absence icon, and 3 shows cancelled with the cancel icon. For any other
        // value, the label and icon keep whatever the recycled view last had.
        when(item.adjustStatus){
            0 ->{
                helper.setText(R.id.tv_change_course_state,"调课成功")
                helper.setVisible(R.id.iv_change_course_state,false)
            }
            1 ->{
                helper.setText(R.id.tv_change_course_state,"调课成功")
                val icon = helper.getView<ImageView>(R.id.iv_change_course_state)
                icon.visibility = View.VISIBLE
                icon.setImageResource(R.mipmap.icon_course_finished)
            }
            2 ->{
                helper.setText(R.id.tv_change_course_state,"调课成功")
                val icon = helper.getView<ImageView>(R.id.iv_change_course_state)
                icon.visibility = View.VISIBLE
                icon.setImageResource(R.mipmap.icon_course_absence)
            }
            3 ->{
                helper.setText(R.id.tv_change_course_state,"调课已取消")
                val icon = helper.getView<ImageView>(R.id.iv_change_course_state)
                icon.visibility = View.VISIBLE
                icon.setImageResource(R.mipmap.icon_course_cancel)
            }
            4 ->{
                helper.setText(R.id.tv_change_course_state,"调课成功")
                helper.setVisible(R.id.iv_change_course_state,false)
            }
        }

        // Prefixing an empty string turns seqNumber into text, so 3 becomes "3" before it is
        // placed into the course_num string.
        helper.setText(R.id.tv_query_seq,context.getString(R.string.course_num,""+item.seqNumber))
    }
}
