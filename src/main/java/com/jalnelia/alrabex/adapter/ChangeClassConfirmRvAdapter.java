/*
 * Binds ResponseAllReadyData items on the class-change confirmation list. Each card shows the
 * class, remaining and total times, campus, a class-time line, teacher and avatar, plus a turn-in
 * or turn-out status with its own colour. The next-arrow is hidden on the last data item, counted
 * with a one-row header offset, so the adapter is expected to be used with a header.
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

public class ChangeClassConfirmRvAdapter extends BaseQuickAdapter<ResponseAllReadyData, BaseViewHolder> {

    public ChangeClassConfirmRvAdapter(int layoutResId, List<ResponseAllReadyData> data) {
        super(layoutResId, data);
    }

    /**
     * Shared by all rows; convert clears it before reuse.
     */
    private StringBuilder builder = new StringBuilder();

    @Override
    protected void convert(BaseViewHolder holder, ResponseAllReadyData responseStudyContent) {
        //班级名称、截至时间、校区、上课地点、上课时间、老师
        if (!TextUtils.isEmpty(responseStudyContent.getSeason())) {
            ((MyTextView) holder.getView(R.id.tv_class_name)).setDefaultSeasonText(responseStudyContent.getSeason(), responseStudyContent.getClassName());
        } else {
            // The plain class name is used when no season is given.
            holder.setText(R.id.tv_class_name, responseStudyContent.getClassName());
        }
        // Fills the left_and_total_times resource with the left sequence and the total times. For
        // example, 3 and 10 are placed into that format in that order.
        holder.setText(R.id.tv_date_limit, getContext().getString(R.string.left_and_total_times, responseStudyContent.getLeftClassSequence(), responseStudyContent.getTotalTimes()));
        holder.setText(R.id.tv_campus_area, responseStudyContent.getCampusDetailAddress());
        // Clearing is required because the builder still holds the previous row's time line.
        builder.delete(0, builder.length());
        builder.append(responseStudyContent.getAttendTime());
        builder.append(CourseRvAdapter.timeInterval);
        builder.append(responseStudyContent.getClassWeekDay());
        // Skips the second separator when the weekday is an empty string, so no doubled separator
        // appears.
        if (!TextUtils.isEmpty(responseStudyContent.getClassWeekDay())) {
            builder.append(CourseRvAdapter.timeInterval);
        }
        builder.append(responseStudyContent.getTimeslotName());
        holder.setText(R.id.tv_class_time, builder.toString());
        holder.setText(R.id.tv_teacher, responseStudyContent.getTeacherName());
        holder.setText(R.id.tv_campus_name, responseStudyContent.getCampusName());
        ImgUtils.setHeadImg((ImageView) holder.getView(R.id.iv_teacher_avatar), responseStudyContent.getTeacherHeadImgUrl(), getContext());

        //turnIn	转入
        if ("turnIn".equals(responseStudyContent.getClassStatus())) {
            // Only the exact value "turnIn" gets the turn-in text and colour; any other status,
            // including null, is shown as turn-out.
            holder.setText(R.id.tv_status, getContext().getString(R.string.change_class_record_class_turn_in));
            holder.setTextColor(R.id.tv_status, getContext().getColor(R.color.color_change_class_confirm_card_turn_in));
        } else {
            holder.setText(R.id.tv_status, getContext().getString(R.string.change_class_record_class_turn_out));
            holder.setTextColor(R.id.tv_status, getContext().getColor(R.color.color_change_class_confirm_card_turn_out));
        }

        //位置需减去header，最后一条隐藏箭头
        if (holder.getAdapterPosition() - 1 == getData().size() - 1) {
            // Example: with a header at adapter position 0 and four items at positions 1 to 4,
            // position 4 gives 4 - 1 == 3, the last index, so only that arrow is hidden.
            holder.setGone(R.id.iv_action_next, true);
        } else {
            // The arrow is set visible again explicitly because a recycled view may still be
            // hidden from an earlier last row.
            holder.setGone(R.id.iv_action_next, false);
        }
    }
}
