/*
 * Binds one row per class session: its sequence label, date, weekday, start time and grade with
 * subject, plus a state badge. The item's isWhethereEnroll flag picks one of two looks. Sessions
 * with the flag set get the unavailable badge, the started label and light grey text. The rest get
 * the available badge and darker text. The session whose classSequence matches curNumber then has
 * its sequence number recoloured.
 */
package com.jalnelia.alrabex.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalnelia.custom.bean.ResponseGoodsDetailData.AttendClassListBean
import com.jalnelia.alrabex.R

class CoursePlanAdapter(data: MutableList<AttendClassListBean>, var curNumber: String = "1") : BaseQuickAdapter<AttendClassListBean, BaseViewHolder>(R.layout.item_course_plan, data) {
    private val stringBuilder: StringBuilder = StringBuilder()

    override fun convert(helper: BaseViewHolder, item: AttendClassListBean) {
        helper.setText(R.id.tv_number_speak, context.getString(R.string.number_speak, item.classSequence))
        helper.setText(R.id.tv_workdate, item.workdateString)

        helper.setText(R.id.tv_weekday, item.whichWeekDay)

        helper.setText(R.id.tv_start_time, item.startTime)

        helper.setText(R.id.tv_subject, item.grade + item.subject)

        // Every text color is set in both branches because rows are recycled, so a greyed row must
        // not keep its colors when it is rebound to an open session.
        if (item.isWhethereEnroll) {
            val tvState = helper.getView<TextView>(R.id.tv_course_state)
            tvState.setBackgroundResource(R.drawable.shape_item_course_schedule_unavailable)
            tvState.setTextColor(tvState.context.getColor(R.color.color_cccccc))
            tvState.text = "已开课"

            helper.setTextColor(R.id.tv_number_speak, context.getColor(R.color.color_c1c1c1))
            helper.setTextColor(R.id.tv_workdate, context.getColor(R.color.color_c1c1c1))
            helper.setTextColor(R.id.tv_weekday, context.getColor(R.color.color_c1c1c1))
            helper.setTextColor(R.id.tv_start_time, context.getColor(R.color.color_c1c1c1))
            helper.setTextColor(R.id.tv_subject, context.getColor(R.color.color_c1c1c1))
        } else {
            val tvState = helper.getView<TextView>(R.id.tv_course_state)
            tvState.setBackgroundResource(R.drawable.shape_item_course_schedule_available)
            tvState.setTextColor(tvState.context.getColor(R.color.color_item_schedule))
            tvState.text = "未开课"

            helper.setTextColor(R.id.tv_number_speak, context.getColor(R.color.color_666666))
            helper.setTextColor(R.id.tv_workdate, context.getColor(R.color.black))
            helper.setTextColor(R.id.tv_weekday, context.getColor(R.color.black))
            helper.setTextColor(R.id.tv_start_time, context.getColor(R.color.black))
            helper.setTextColor(R.id.tv_subject, context.getColor(R.color.color_666666))
        }

        // This runs after the state branch, so the current session's number keeps the highlight
        // color even when the row is greyed. With the default "1", the session whose classSequence
        // equals "1" is highlighted.
        if (curNumber.equals(item.classSequence)) {
            helper.setTextColor(R.id.tv_number_speak, context.getColor(R.color.color_item_schedule))
        }

    }
}
