/*
 * Binds one row per class session with its sequence label, date, weekday, start time and a state
 * badge. Unlike the course plan rows, it shows no subject and highlights no current session. The
 * isWhethereEnroll flag picks the unavailable badge with grey text, or the available badge with
 * black date and time text.
 */
package com.jalnelia.alrabex.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalnelia.custom.bean.ResponseGoodsDetailData.AttendClassListBean
import com.jalnelia.alrabex.R

class CourseScheduleAdapter(data: MutableList<AttendClassListBean>) : BaseQuickAdapter<AttendClassListBean, BaseViewHolder>(R.layout.item_course_schedule, data) {
    private val stringBuilder: StringBuilder = StringBuilder()

    override fun convert(helper: BaseViewHolder, item: AttendClassListBean) {
        helper.setText(R.id.tv_number_speak, context.getString(R.string.number_speak, item.classSequence))
        helper.setText(R.id.tv_workdate, item.workdateString)

        helper.setText(R.id.tv_weekday, item.whichWeekDay)

        helper.setText(R.id.tv_start_time, item.startTime)

        // Both branches set every color, so a recycled row never keeps the previous session's
        // look.
        if (item.isWhethereEnroll) {
            val tvState = helper.getView<TextView>(R.id.tv_course_state)
            tvState.setBackgroundResource(R.drawable.shape_item_course_schedule_unavailable)
            tvState.setTextColor(tvState.context.getColor(R.color.color_cccccc))
            tvState.text = "已开课"

            helper.setTextColor(R.id.tv_number_speak, context.getColor(R.color.color_cccccc))
            helper.setTextColor(R.id.tv_workdate, context.getColor(R.color.color_999999))
            helper.setTextColor(R.id.tv_weekday, context.getColor(R.color.color_999999))
            helper.setTextColor(R.id.tv_start_time, context.getColor(R.color.color_999999))
        } else {
            val tvState = helper.getView<TextView>(R.id.tv_course_state)
            tvState.setBackgroundResource(R.drawable.shape_item_course_schedule_available)
            tvState.setTextColor(tvState.context.getColor(R.color.color_item_schedule))
            tvState.text = "未开课"

            helper.setTextColor(R.id.tv_number_speak, context.getColor(R.color.color_999999))
            helper.setTextColor(R.id.tv_workdate, context.getColor(R.color.black))
            helper.setTextColor(R.id.tv_weekday, context.getColor(R.color.black))
            helper.setTextColor(R.id.tv_start_time, context.getColor(R.color.black))
        }
    }
}
