/*
 * Binds enrolled-course cards for a student: course title with an optional season tag, remaining
 * and total sessions, campus, a joined time line, teacher, status badge and student avatar.
 */
package com.jalnelia.alrabex.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.custom.bean.ResponseAllCourse;
import com.jalnelia.custom.view.MyTextView;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.utils.ImgUtils;

import java.util.List;

public class MyCourseRvAdapter extends BaseQuickAdapter<ResponseAllCourse.StudyCourse, BaseViewHolder> {
    /**
     * Shared across binds and cleared before each use, so no text carries over between rows.
     */
    private StringBuilder builder = new StringBuilder();

    public MyCourseRvAdapter(int layoutResId, @Nullable List<ResponseAllCourse.StudyCourse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseAllCourse.StudyCourse item) {
        // With a season, MyTextView's setDefaultSeasonText renders both the season and the class
        // name; otherwise the plain class name is set.
        if (!TextUtils.isEmpty(item.getSeason())) {
            ((MyTextView) helper.getView(R.id.tv_course)).setDefaultSeasonText(item.getSeason(),
                    item.getClassName());
        } else {
            helper.setText(R.id.tv_course, item.getClassName());
        }
        helper.setText(R.id.tv_time, getContext().getString(R.string.left_and_total_times, item.getLeftClassSequence(), item.getTotalTimes()));
        helper.setText(R.id.tv_address, item.getCampusDetailAddress());
        builder.delete(0, builder.length());
        // Separators come from CourseRvAdapter.timeInterval: one always follows the attend time,
        // and a second only when a week day is present. With interval I, time T, day D and slot S
        // this gives T I D I S, while an empty D gives T I S without a doubled separator.
        builder.append(item.getAttendTime());
        builder.append(CourseRvAdapter.timeInterval);
        builder.append(item.getClassWeekDay());
        if (!TextUtils.isEmpty(item.getClassWeekDay())) {
            builder.append(CourseRvAdapter.timeInterval);
        }
        builder.append(item.getTimeslotName());
        helper.setText(R.id.tv_time_info, builder.toString());
        helper.setText(R.id.tv_teacher, item.getTeacherName());
        helper.setText(R.id.tv_school, item.getCampusName());
        ImgUtils.setHeadImg(helper.getView(R.id.iv_head), item.getTeacherHeadImgUrl(), getContext());
        // Status codes map to labels: "10" not started, "20" started and "30" ended, each with its
        // own background and text color resource. Any other code leaves the status view's text,
        // background and color as they were.
        switch (item.getClassStatus()) {
            case "10"://未开课
                helper.setText(R.id.tv_status, "未开课");
                helper.setBackgroundResource(R.id.tv_status, R.drawable.class_status_prepare_bg);
                helper.setTextColorRes(R.id.tv_status, R.color.color_card_status_prepare_text);
                break;
            case "20"://已开课
                helper.setText(R.id.tv_status, "已开课");
                helper.setBackgroundResource(R.id.tv_status, R.drawable.class_status_start_bg);
                helper.setTextColorRes(R.id.tv_status, R.color.color_card_status_start_text);
                break;
            case "30"://已结束
                helper.setText(R.id.tv_status, "已结束");
                helper.setBackgroundResource(R.id.tv_status, R.drawable.class_status_over_bg);
                helper.setTextColorRes(R.id.tv_status, R.color.color_card_status_over_text);
                break;
            default:
                break;
        }
        helper.setText(R.id.tv_name, item.getStudentName());
        ImgUtils.setHeadImg(helper.getView(R.id.iv_student_head), item.getAvatar(), getContext());
    }
}
