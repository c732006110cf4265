/*
 * Binds one class option per row: the class name (with season text when a season is present), a
 * remaining/total count, the campus address, a time line built in a shared StringBuilder, and the
 * teacher's name and avatar.
 */
package com.jalnelia.alrabex.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.custom.bean.ResponseAllReadyData;
import com.jalnelia.custom.view.MyTextView;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.utils.ImgUtils;

import java.util.List;

public class ChangeToTargetCourseClassRvAdapter extends BaseQuickAdapter<ResponseAllReadyData, BaseViewHolder> {

    /**
     * Reused by every convert call rather than created per row, so it still holds the previous
     * row's text until cleared.
     */
    private StringBuilder builder;

    public ChangeToTargetCourseClassRvAdapter(int layoutResId, @Nullable List<ResponseAllReadyData> data) {
        super(layoutResId, data);
        // Registers the change-class button so that a child click listener on this adapter
        // receives its taps.
        addChildClickViewIds(R.id.tv_change_class);

        builder = new StringBuilder();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ResponseAllReadyData item) {
        if (!TextUtils.isEmpty(item.getSeason())) {
            ((MyTextView) holder.getView(R.id.tv_class_name)).setDefaultSeasonText(item.getSeason(), item.getClassName());
        } else {
            holder.setText(R.id.tv_class_name, item.getClassName());
        }

        // The count view is set gone here even though the next line still fills in its text.
        holder.setGone(R.id.tv_class_left, true);
        holder.setText(R.id.tv_class_left, getContext().getString(R.string.left_and_total_times, item.getLeftClassSequence(), item.getTotalTimes()));

        View view = holder.getView(R.id.tv_sign_in_reminder_address_tips);
        // The cast requires the tips view's parent to be a LinearLayout; its top margin is reset
        // to zero on every bind.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.topMargin = 0;
        view.setLayoutParams(linearParams);
        holder.setText(R.id.tv_sign_in_reminder_address_tips, item.getCampusDetailAddress());

        // Clearing first is needed because the builder is shared; without it each row would append
        // to the one bound before.
        builder.delete(0, builder.length());
        builder.append(item.getAttendTime()).append(CourseRvAdapter.timeInterval).append(item.getClassWeekDay());
        // The second separator is added only when a weekday exists, e.g. attend time "A", an empty
        // weekday and timeslot "T" give "A" + separator + "T" instead of two separators in a row.
        if (!TextUtils.isEmpty(item.getClassWeekDay())) {
            builder.append(CourseRvAdapter.timeInterval);
        }
        builder.append(item.getTimeslotName());
        holder.setText(R.id.tv_time, builder.toString());

        holder.setText(R.id.tv_nick_name, item.getTeacherName());
        holder.setText(R.id.tv_tab_name, item.getCampusName());

        ImageView headImgView = holder.getView(R.id.iv_head_img);
        ImgUtils.setHeadImg(headImgView, item.getTeacherHeadImgUrl(), getContext());
    }
}
