/*
 * Binds ResponseIncompleteClassData items into rows listing classes that can still be changed.
 * Each row shows the class name with an optional season, remaining and total times, the campus,
 * the class time, the teacher and the avatar. Taps on tv_change_class are routed through the
 * adapter's child-click listener.
 */
package com.jalnelia.alrabex.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.custom.bean.ResponseIncompleteClassData;
import com.jalnelia.custom.view.MyTextView;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.utils.ImgUtils;

import java.util.List;

public class ChangeClassIncompleteRvAdapter extends BaseQuickAdapter<ResponseIncompleteClassData, BaseViewHolder> {

    public ChangeClassIncompleteRvAdapter(int layoutResId, List<ResponseIncompleteClassData> data) {
        super(layoutResId, data);
        // Registering the id makes the change-class button report through the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.tv_change_class);
        builder = new StringBuilder();
    }

    /**
     * Reused across rows; each convert call empties it first.
     */
    private StringBuilder builder;

    @Override
    protected void convert(BaseViewHolder holder, ResponseIncompleteClassData c) {
        //班级名称、截至时间、校区、上课地点、上课时间、老师
        if (!TextUtils.isEmpty(c.getSeason())) {
            ((MyTextView) holder.getView(R.id.tv_class_name)).setDefaultSeasonText(c.getSeason(), c.getClassName());
        } else {
            holder.setText(R.id.tv_class_name, c.getClassName());
        }
        // Fills the left_and_total_times format with the left sequence and then the total times.
        holder.setText(R.id.tv_date_limit, getContext().getString(R.string.left_and_total_times, c.getLeftClassSequence(), c.getTotalTimes()));
        holder.setText(R.id.tv_campus_area, c.getCampusDetailAddress());
        // Without this clear, text from earlier rows would pile up in the shared builder.
        builder.delete(0, builder.length());
        builder.append(c.getAttendTime());
        builder.append(CourseRvAdapter.timeInterval);
        builder.append(c.getClassWeekDay());
        // With an empty weekday only one separator is written, between the attend time and the
        // timeslot.
        if (!TextUtils.isEmpty(c.getClassWeekDay())) {
            builder.append(CourseRvAdapter.timeInterval);
        }
        builder.append(c.getTimeslotName());
        holder.setText(R.id.tv_class_time, builder.toString());
        holder.setText(R.id.tv_teacher, c.getTeacherName());
        holder.setText(R.id.tv_campus_name, c.getCampusName());
        ImgUtils.setHeadImg((ImageView) holder.getView(R.id.iv_teacher_avatar), c.getTeacherHeadImgUrl(), getContext());

    }
}
