/*
 * Binds a grid or list of class sessions a user can pick to switch to, and highlights one chosen
 * row. The style of each row comes from two inputs: whether the session has expired, and its
 * status code. Expired sessions, and those with status 1 or 2, are greyed out, and status 3 gets
 * the green active style. After that, the selection check can repaint any row with the selected
 * style.
 */
package com.jalnelia.alrabex.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalnelia.custom.bean.ResponseChooseCourseData
import com.jalnelia.alrabex.R

class ChooseChangeCourseAdapter(
    data: List<ResponseChooseCourseData.AttendClassSequencesBean>,
    var selectedIndex: Int = UNSELECTED_POSTION
) :
    BaseQuickAdapter<ResponseChooseCourseData.AttendClassSequencesBean, BaseViewHolder>(
        R.layout.item_choose_change_course, data
    ) {

    companion object{
        /**
         * Marks "nothing selected"; bound rows have positions of zero or more, so -1 highlights no
         * row.
         */
        val UNSELECTED_POSTION = -1
    }

    override fun convert(
        helper: BaseViewHolder,
        item: ResponseChooseCourseData.AttendClassSequencesBean
    ) {
        // Expiry is checked before status, so an expired session is always grey and has no state
        // label, whatever its status.
        if (item.isExpired) {// 过期的
            helper.getView<TextView>(R.id.tv_course_state).visibility = View.GONE
            helper.getView<LinearLayout>(R.id.ll_value)
                .setBackgroundResource(R.drawable.shape_stroke_layout_grey_bg)
            helper.getView<TextView>(R.id.tv_value)
                .setTextColor(context.getColor(R.color.color_cccccc))
            helper.getView<TextView>(R.id.tv_value_text)
                .setTextColor(context.getColor(R.color.color_cccccc))
            helper.getView<TextView>(R.id.tv_date)
                .setTextColor(context.getColor(R.color.color_cccccc))
        } else {
            // Statuses 1 and 2 share the grey styling and differ only in the label text shown.
            if (item.status == 1) {// 已调课
                helper.getView<TextView>(R.id.tv_course_state).visibility = View.VISIBLE
                helper.setText(R.id.tv_course_state, "已调课")
                helper.getView<LinearLayout>(R.id.ll_value)
                    .setBackgroundResource(R.drawable.shape_stroke_layout_grey_bg)
                helper.getView<TextView>(R.id.tv_value)
                    .setTextColor(context.getColor(R.color.color_cccccc))
                helper.getView<TextView>(R.id.tv_value_text)
                    .setTextColor(context.getColor(R.color.color_cccccc))
                helper.getView<TextView>(R.id.tv_date)
                    .setTextColor(context.getColor(R.color.color_cccccc))
            } else if (item.status == 2) {// 未购买
                helper.getView<TextView>(R.id.tv_course_state).visibility = View.VISIBLE
                helper.setText(R.id.tv_course_state, "未购买")
                helper.getView<LinearLayout>(R.id.ll_value)
                    .setBackgroundResource(R.drawable.shape_stroke_layout_grey_bg)
                helper.getView<TextView>(R.id.tv_value)
                    .setTextColor(context.getColor(R.color.color_cccccc))
                helper.getView<TextView>(R.id.tv_value_text)
                    .setTextColor(context.getColor(R.color.color_cccccc))
                helper.getView<TextView>(R.id.tv_date)
                    .setTextColor(context.getColor(R.color.color_cccccc))
            } else if (item.status == 3){
                helper.getView<TextView>(R.id.tv_course_state).visibility = View.GONE
                helper.getView<LinearLayout>(R.id.ll_value)
                    .setBackgroundResource(R.drawable.layer_shape_gradient_green_8)
                helper.getView<TextView>(R.id.tv_value)
                    .setTextColor(context.getColor(R.color.common_text_color))
                helper.getView<TextView>(R.id.tv_value_text)
                    .setTextColor(context.getColor(R.color.common_text_color))
                helper.getView<TextView>(R.id.tv_date)
                    .setTextColor(context.getColor(R.color.color_666666))
            }
        }
        // The number and date are set for every row, whatever its status. Prefixing an empty
        // string turns the number into text.
        helper.setText(R.id.tv_value, "" + item.number)
        helper.setText(R.id.tv_date, item.workDate)

        // This runs last so the selected style overrides the earlier styling. For example, with
        // selectedIndex 2, the row at position 2 turns white on the selected background even if it
        // is expired. selectedIndex is read only while binding, so a new value shows once rows are
        // rebound. The comparison uses layoutPosition, which counts any header rows.
        if (selectedIndex == helper.layoutPosition) {
            helper.getView<LinearLayout>(R.id.ll_value)
                .setBackgroundResource(R.drawable.shape_solid_course_selected_bg)
            helper.getView<TextView>(R.id.tv_value).setTextColor(context.getColor(R.color.white))
            helper.getView<TextView>(R.id.tv_value_text).setTextColor(context.getColor(R.color.white))
            helper.getView<TextView>(R.id.tv_date).setTextColor(context.getColor(R.color.white))
        }
    }
}
