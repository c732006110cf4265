/*
 * Binds each incomplete-class record to a course card row, filling in the title, campus, schedule
 * line, remaining sessions, teacher avatar and remaining adjustment count. The change-course
 * button is registered as a child click target, so taps on it reach the hosting screen's
 * child-click listener rather than the item-click listener. Each item's adjust flag decides
 * whether that button is enabled and which colours the button and the counter use. Both branches
 * set every one of these properties, so a recycled holder never keeps the previous item's state.
 */
package com.jalnelia.alrabex.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalnelia.custom.bean.ResponseIncompleteClassData
import com.jalnelia.custom.view.MyTextView
import com.jalnelia.alrabex.R
import com.jalnelia.alrabex.utils.ImgUtils

class IncompleteCourseAdapter(data: MutableList<ResponseIncompleteClassData>) :
    BaseQuickAdapter<ResponseIncompleteClassData, BaseViewHolder>(
        R.layout.item_incomplete_course1,
        data
    ) {
    private var builder = StringBuilder()

    init {
        // Registering the id here, before any row is bound, is what lets the adapter forward
        // clicks on that view to the child-click listener.
        addChildClickViewIds(R.id.tv_change_course)
    }

    override fun convert(helper: BaseViewHolder, item: ResponseIncompleteClassData) {
        helper.getView<MyTextView>(R.id.tv_course_card_title).setDefaultSeasonText(item.season, item.className)
        helper.setText(R.id.tv_campus, item.campusName)
            .setText(R.id.tv_location, item.campusDetailAddress)
            .setText(R.id.tv_time_during, "${item.attendTime} · ${item.classWeekDay} · ${item.timeslotName}")
            .setText(
                R.id.tv_time,
                context.getString(R.string.left_and_total_times, item.leftClassSequence, item.totalTimes)
            )
        ImgUtils.setHeadImg(helper.getView<ImageView>(R.id.circle_img_head), item.teacherHeadImgUrl, context)
        helper.setText(R.id.tv_teacher_name, item.teacherName)
        // Both branches set the counter colour, the button colour and isEnabled together, because
        // recycled rows would otherwise show a mix of states.
        if (item.isWhetherShowAdjustButton) {
            helper.getView<TextView>(R.id.tv_left_change_times).setTextColor(context.getColor(R.color.color_common_orange_text))
            with(helper.getView<TextView>(R.id.tv_change_course)) {
                setTextColor(context.getColor(R.color.color_change_class_item_change_bt))
                isEnabled = true
            }
        } else {
            helper.getView<TextView>(R.id.tv_left_change_times).setTextColor(context.getColor(R.color.color_999999))
            with(helper.getView<TextView>(R.id.tv_change_course)) {
                setTextColor(context.getColor(R.color.color_cccccc))
                isEnabled = false
            }
        }
        // The counter text is set after the branch and is the same for both cases; only its colour
        // depends on the flag.
        helper.setText(R.id.tv_left_change_times, context.getString(R.string.surplus_change_course_times, item.leftAdjustTime))
    }
}
