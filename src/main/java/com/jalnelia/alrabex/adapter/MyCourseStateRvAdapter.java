/*
 * Binds per-class progress cards: a title with an optional season badge, subject, classroom, time
 * fields, class number, teacher, and a current-over-total session count. Two string builders and
 * one badge span live on the adapter and are reused for every row.
 */
package com.jalnelia.alrabex.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.custom.bean.ResponseMyCourseStateData;
import com.jalnelia.custom.view.span.BackGroundSpan;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.utils.ImgUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MyCourseStateRvAdapter extends BaseQuickAdapter<ResponseMyCourseStateData, BaseViewHolder> {
    private StringBuilder timeStringBuilder = new StringBuilder();
    /**
     * Created lazily on the first bind because its sizes and drawable need the adapter's context;
     * the same span object is then applied to every row that has a season.
     */
    private BackGroundSpan backGroundSpan;
    private StringBuilder titleBuilder = new StringBuilder();

    public MyCourseStateRvAdapter(int layoutResId, @Nullable List<ResponseMyCourseStateData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseMyCourseStateData item) {
        if (backGroundSpan == null) {
            // Sizes are converted with AutoSizeUtils (20dp, 20dp, 0, 6dp, a 12sp text size and
            // 3.5dp), together with the season text color and the course_season_bg drawable.
            backGroundSpan = new BackGroundSpan(AutoSizeUtils.dp2px(getContext(), 20), AutoSizeUtils.dp2px(getContext(), 20),
                    0,
                    AutoSizeUtils.dp2px(getContext(), 6),
                    AutoSizeUtils.sp2px(getContext(), 12),
                    getContext().getResources().getColor(R.color.color_home_hot_course_season_text)
                    , AutoSizeUtils.dp2px(getContext(), 3.5f),
                    getContext().getResources().getDrawable(R.drawable.course_season_bg));
        }
        // Cleared before each bind so the previous row's title does not carry over.
        titleBuilder.delete(0, titleBuilder.length());
        if (!TextUtils.isEmpty(item.getSeason())) {
            //有学季就在标题前加上学季标签
            titleBuilder.append(item.getSeason());
            titleBuilder.append(item.getClassName());
            SpannableString spanableInfo = new SpannableString(titleBuilder.toString());
            // The span covers only index 0 to 1, so it badges just the first character: season "A"
            // with class "Math" yields "AMath" with only "A" badged, and a longer season leaves
            // its other characters as plain title text.
            spanableInfo.setSpan(backGroundSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(com.velnovio.video.R.id.tv_title, spanableInfo);
        } else {
            helper.setText(com.velnovio.video.R.id.tv_title, item.getClassName());
        }
        helper.setText(R.id.tv_subject, item.getSubject());
        helper.setText(R.id.tv_address, item.getClassroom());
        helper.setText(R.id.tv_time_info, item.getAttendTime());
        helper.setText(R.id.tv_week, item.getClassWeekDay());
        helper.setText(R.id.tv_class_time, item.getTimeslotName());
        helper.setText(R.id.tv_class_id, String.format(getContext().getResources().getString(R.string.study_course_class_id), item.getClassNo()));
        ImgUtils.setHeadImg(helper.getView(R.id.iv_head), item.getTeacherHeadImgUrl(), getContext());
        helper.setText(R.id.tv_teacher, item.getTeacherName());
        AppUtils.setTextViewMedium(helper.getView(com.velnovio.video.R.id.tv_title));

        timeStringBuilder.delete(0, timeStringBuilder.length());
        // For example, current 3 and total 12 produce "3/12".
        timeStringBuilder.append(item.getCurrentTimes());
        timeStringBuilder.append("/");
        timeStringBuilder.append(item.getTotalTimes());
        helper.setText(R.id.tv_times, timeStringBuilder.toString());
        AppUtils.setTextViewMedium(helper.getView(R.id.tv_times));
    }
}
