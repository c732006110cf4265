/*
 * Binds ResponseAllReadyData items into the class-change history list. Each row shows a title with
 * an optional season, a turn-in label, campus, class time, teacher and avatar. An "originClass"
 * status marks the original class with its own text and colour, and any other status is shown as
 * turn-in. The shared builder first forms the class-time line, then is reused for the action-time
 * line. The next-arrow is hidden on the row at the last layout position.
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

//调班记录的适配器
public class ChangeClassRecordRvAdapter extends BaseQuickAdapter<ResponseAllReadyData, BaseViewHolder> {

    public ChangeClassRecordRvAdapter(int layoutResId, List<ResponseAllReadyData> data) {
        super(layoutResId, data);
        // Taps on tv_change_class reach the host through the child-click listener.
        addChildClickViewIds(R.id.tv_change_class);
    }

    /**
     * Used twice per row: first for the class-time line, then for the action-time line.
     */
    private StringBuilder builder = new StringBuilder();

    @Override
    protected void convert(BaseViewHolder holder, ResponseAllReadyData c) {
        //班级名称、截至时间、校区、上课地点、上课时间、老师
        if (!TextUtils.isEmpty(c.getSeason())) {
            ((MyTextView) holder.getView(com.velnovio.video.R.id.tv_title)).setDefaultSeasonText(c.getSeason(), c.getClassName());
        } else {
            // Without a season, the title shows only the class name.
            holder.setText(com.velnovio.video.R.id.tv_title, c.getClassName());
        }
        // The label is shown only when both the turn-in sequence and the left sequence are
        // non-empty.
        holder.setGone(R.id.ll_label, TextUtils.isEmpty(c.getTurnInClassSequence()) || TextUtils.isEmpty(c.getLeftClassSequence()));
        holder.setText(R.id.tv_label, TextUtils.isEmpty(c.getTurnInClassSequence()) ? "" : getContext().getString(R.string.change_class_turn_in_result, c.getTurnInClassSequence()));
        holder.setText(R.id.tv_campus_area, c.getCampusDetailAddress());
        // The clear is needed because the builder still holds the previous row's action-time text.
        builder.delete(0, builder.length());
        builder.append(c.getAttendTime());
        builder.append(CourseRvAdapter.timeInterval);
        builder.append(c.getClassWeekDay());
        // An empty weekday skips its trailing separator.
        if (!TextUtils.isEmpty(c.getClassWeekDay())) {
            builder.append(CourseRvAdapter.timeInterval);
        }
        builder.append(c.getTimeslotName());
        holder.setText(R.id.tv_class_time, builder.toString());
        holder.setText(R.id.tv_teacher, c.getTeacherName());
        holder.setText(R.id.tv_campus_name, c.getCampusName());
        ImgUtils.setHeadImg((ImageView) holder.getView(R.id.iv_teacher_avatar), c.getTeacherHeadImgUrl(), getContext());

        //originClass	原班
        if ("originClass".equals(c.getClassStatus())) {
            // The exact value "originClass" picks the original-class text and colour; every other
            // status, including null, takes the turn-in branch.
            holder.setText(R.id.tv_class_mean, getContext().getString(R.string.change_class_record_class_origin));
            holder.setTextColor(R.id.tv_class_mean, getContext().getResources().getColor(R.color.color_change_class_record_old_class_text));
            // The class-time line has already been applied to tv_class_time, so the builder can be
            // emptied and reused for the action time.
            builder.delete(0, builder.length());
            builder.append(c.getShiftToClassTime()).append(" ");
            builder.append(getContext().getString(R.string.change_class_record_class_pay));
        }else{
            holder.setText(R.id.tv_class_mean, getContext().getString(R.string.change_class_record_class_turn_in));
            holder.setTextColor(R.id.tv_class_mean, getContext().getResources().getColor(R.color.color_change_class_record_action_class_text));
            builder.delete(0, builder.length());
            builder.append(c.getShiftToClassTime()).append(" ");
            builder.append(getContext().getString(R.string.change_class_record_class_turn_in));
        }

        // The text is the shift time, a space, and then either the pay text or the turn-in text,
        // depending on the branch above.
        holder.setText(R.id.tv_action_time, builder.toString());

        // The row at layout position size - 1 hides its arrow. For example, with three items, only
        // position 2 is hidden, and setVisible(true) restores the arrow on recycled views.
        holder.setVisible(R.id.iv_action_next, holder.getLayoutPosition() == getData().size() - 1 ? false : true);
    }
}
