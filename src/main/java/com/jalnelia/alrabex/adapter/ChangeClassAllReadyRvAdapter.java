/*
 * Binds ResponseAllReadyData items into list rows showing the title with an optional season, a
 * turn-in label, the campus, a combined class-time line, the teacher, the action time and the
 * teacher's avatar. Taps on tv_record are registered as child clicks, so the hosting screen gets
 * them through the adapter's child-click listener.
 */
package com.jalnelia.alrabex.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.custom.bean.ResponseAllReadyData;
import com.jalnelia.custom.view.MyTextView;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.utils.ImgUtils;

import java.util.List;

public class ChangeClassAllReadyRvAdapter extends BaseQuickAdapter<ResponseAllReadyData, BaseViewHolder> {

    public ChangeClassAllReadyRvAdapter(int layoutResId, List<ResponseAllReadyData> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.tv_record);
        builder = new StringBuilder();
    }

    /**
     * One builder is reused by every convert call, so it is emptied before each row's time line is
     * built.
     */
    private StringBuilder builder;

    @Override
    protected void convert(BaseViewHolder holder, ResponseAllReadyData c) {
        //班级名称、截至时间、校区、上课地点、上课时间、老师
        if (!TextUtils.isEmpty(c.getSeason())) {
            ((MyTextView) holder.getView(com.velnovio.video.R.id.tv_title)).setDefaultSeasonText(c.getSeason(), c.getClassName());
        } else {
            // With a season, MyTextView formats the season and class name together; without one,
            // the plain class name is shown.
            holder.setText(com.velnovio.video.R.id.tv_title, c.getClassName());
        }
        // The label row is hidden if either the turn-in sequence or the left sequence is empty; it
        // shows only when both have text.
        holder.setGone(R.id.ll_label, TextUtils.isEmpty(c.getTurnInClassSequence()) || TextUtils.isEmpty(c.getLeftClassSequence()));
        // An empty turn-in sequence gives an empty string instead of filling the format resource
        // with nothing.
        holder.setText(R.id.tv_label, TextUtils.isEmpty(c.getTurnInClassSequence()) ? "" : getContext().getString(R.string.change_class_turn_in_result, c.getTurnInClassSequence()));
        holder.setText(R.id.tv_campus_area, c.getCampusDetailAddress());
        // Clearing first keeps the previous row's text from leaking in, because the builder is
        // shared.
        builder.delete(0, builder.length());
        builder.append(c.getAttendTime());
        builder.append(CourseRvAdapter.timeInterval);
        builder.append(c.getClassWeekDay());
        // The second separator is added only for a non-empty weekday. With an empty weekday, the
        // line becomes attend time, one separator, then the timeslot.
        if (!TextUtils.isEmpty(c.getClassWeekDay())) {
            builder.append(CourseRvAdapter.timeInterval);
        }
        builder.append(c.getTimeslotName());
        holder.setText(R.id.tv_class_time, builder.toString());
        holder.setText(R.id.tv_teacher, c.getTeacherName());
        holder.setText(R.id.tv_action_time, c.getShiftToClassTime());
        holder.setText(R.id.tv_campus_name, c.getCampusName());
        ImgUtils.setHeadImg((ImageView) holder.getView(R.id.iv_teacher_avatar), c.getTeacherHeadImgUrl(), getContext());

    }
}
