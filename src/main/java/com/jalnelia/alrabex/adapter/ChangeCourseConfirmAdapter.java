/*
 * Binds ResponseChangeCourseRecordData items for the second confirmation step of a class change,
 * using the fixed item_change_course_confirm layout. Each card shows the class, campus, class
 * time, teacher and avatar, with the date-limit view always hidden. A status label marks turn-in
 * or turn-out. The next-arrow is hidden on the last data item, with a one-row header offset.
 */
package com.jalnelia.alrabex.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.custom.bean.ResponseChangeCourseRecordData;
import com.jalnelia.custom.view.MyTextView;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.utils.ImgUtils;

import java.util.List;

//这个调班二次确认的adapter
public class ChangeCourseConfirmAdapter extends BaseQuickAdapter<ResponseChangeCourseRecordData, BaseViewHolder> {
    public ChangeCourseConfirmAdapter(List<ResponseChangeCourseRecordData> data) {
        // The layout is fixed here, so callers pass only the data list.
        super(R.layout.item_change_course_confirm, data);
    }

    /**
     * Shared by every row; it is cleared at the start of each time line.
     */
    private StringBuilder builder = new StringBuilder();

    @Override
    protected void convert(BaseViewHolder holder, ResponseChangeCourseRecordData c) {
        //班级名称、截至时间、校区、上课地点、上课时间、老师
        if (!TextUtils.isEmpty(c.getSeason())) {
            ((MyTextView) holder.getView(R.id.tv_class_name)).setDefaultSeasonText(c.getSeason(), c.getClassName());
        } else {
            // Plain class name when there is no season.
            holder.setText(R.id.tv_class_name, c.getClassName());
        }
        // Always hidden in this adapter, so the remaining-times text is never filled.
        holder.setGone(R.id.tv_date_limit, true);
        holder.setText(R.id.tv_campus_area, c.getCampusDetailAddress());
        // Clearing prevents the previous row's text from being prefixed to this one.
        builder.delete(0, builder.length());
        builder.append(c.getAttendTime());
        builder.append(CourseRvAdapter.timeInterval);
        builder.append(c.getClassWeekDay());
        if (!TextUtils.isEmpty(c.getClassWeekDay())) {
            // Only a non-empty weekday gets a separator after it.
            builder.append(CourseRvAdapter.timeInterval);
        }
        builder.append(c.getTimeslotName());
        holder.setText(R.id.tv_class_time, builder.toString());
        holder.setText(R.id.tv_teacher, c.getTeacherName());
        holder.setText(R.id.tv_campus_name, c.getCampusName());
        ImgUtils.setHeadImg((ImageView) holder.getView(R.id.iv_teacher_avatar), c.getTeacherHeadImgUrl(), getContext());

        //turnIn	转入
        //turnOut	转出
        if ("turnIn".equals(c.getClassStatus())) {
            // Only the exact value "turnIn" selects the turn-in text and colour; any other value
            // falls to turn-out.
            holder.setText(R.id.tv_status, getContext().getString(R.string.change_class_record_class_turn_in));
            holder.setTextColor(R.id.tv_status, getContext().getColor(R.color.color_change_class_confirm_card_turn_in));
        } else {
            holder.setText(R.id.tv_status, getContext().getString(R.string.change_class_record_class_turn_out));
            holder.setTextColor(R.id.tv_status, getContext().getColor(R.color.color_change_class_confirm_card_turn_out));
        }

        //需要获取到item的adapter数据，偏移以下header
        if (holder.getAdapterPosition() - 1 == getData().size() - 1) {
            // Example: with a header and two items, the items sit at adapter positions 1 and 2.
            // Position 2 gives 2 - 1 == 1, the last index, so that arrow is gone.
            holder.setGone(R.id.iv_action_next, true);
        } else {
            // Setting visible again is needed because recycled views may carry the hidden state.
            holder.setGone(R.id.iv_action_next, false);
        }
    }
}
