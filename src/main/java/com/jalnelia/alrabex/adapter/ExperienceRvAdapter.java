/*
 * Binds activity rows with title, teacher, schedule, status label, shelf icon, price and banner.
 * The bare R here is the com.velnovio.video one from the imports, so ids and resources from the
 * alrabex package are written fully qualified. The price font is loaded once in the constructor
 * and reused for every price span.
 */
package com.jalnelia.alrabex.adapter;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velnovio.video.R;
import com.jalnelia.base.BaseApplication;
import com.jalnelia.base.utils.MoneyFormatUtils;
import com.jalnelia.custom.bean.ResponseLectureData;
import com.jalnelia.alrabex.utils.ImgUtils;

import java.util.List;

public class ExperienceRvAdapter extends BaseQuickAdapter<ResponseLectureData, BaseViewHolder> {
    /**
     * Loaded once per adapter and passed as both font arguments of every price span.
     */
    private Typeface moneyFont;
    public ExperienceRvAdapter(int layoutResId, List<ResponseLectureData> data) {
        super(layoutResId, data);
        moneyFont = BaseApplication.getTypeFace("fonts/DIN-Medium.otf");
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseLectureData item) {
        helper.setText(R.id.tv_title, item.getActivityName());
        ImgUtils.setHeadImg(helper.getView(com.jalnelia.alrabex.R.id.iv_head), item.getHeadImgUrl(), getContext());
        helper.setText(R.id.tv_teacher_name, item.getTeacherName());
        // time_during receives the attend time, weekday and time slot as its three format
        // arguments.
        helper.setText(R.id.tv_time_and_week, getContext().getString(com.jalnelia.alrabex.R.string.time_during,item.getAttendTime(),
                item.getClassWeekDay(),item.getTimeslotName()));
        // status "10": activity in progress
        if ("10".equals(item.getStatus())) {
            helper.setText(com.jalnelia.alrabex.R.id.tv_status, "活动中");
            helper.setTextColor(com.jalnelia.alrabex.R.id.tv_status, getContext().getColor(com.jalnelia.alrabex.R.color.color_action_status_acting));
        } else {
            helper.setText(com.jalnelia.alrabex.R.id.tv_status, "已结束");
            helper.setTextColor(com.jalnelia.alrabex.R.id.tv_status, getContext().getColor(com.jalnelia.alrabex.R.color.color_action_status_over));
        }
        // iv_status is hidden only when whetherShelf is exactly 1; any other value shows it.
        helper.setGone(com.jalnelia.alrabex.R.id.iv_status, 1 == item.getWhetherShelf());
        // off the shelf or status "20" (ended): show the price greyed out
        if (0 == item.getWhetherShelf() || "20".equals(item.getStatus())) {
            // Both branches pass the same sizes and font and differ only in the two colour
            // arguments.
            helper.setText(com.jalnelia.alrabex.R.id.tv_money, MoneyFormatUtils.getMallMoneySpan(null,0,0,0,null,0,0,null,
                    item.getCoursePrice(),
                    getContext().getColor(com.jalnelia.alrabex.R.color.color_action_money_text_invalid),getContext().getColor(com.jalnelia.alrabex.R.color.color_action_money_text_invalid),
                    12,20,12,moneyFont,moneyFont));
        } else {
            helper.setText(com.jalnelia.alrabex.R.id.tv_money, MoneyFormatUtils.getMallMoneySpan(null,0,0,0,null,0,0,null,
                    item.getCoursePrice(),
                    getContext().getColor(com.jalnelia.alrabex.R.color.color_action_money_text), getContext().getColor(com.jalnelia.alrabex.R.color.color_action_money_text),
                    12,20,12,moneyFont,moneyFont));
        }
        // Loads the banner into iv_icon and shows image_load_placeholder while it loads.
        ImgUtils.setImageWithPlaceholderBg(getContext(),item.getActivityBannerUrl(),helper.getView(com.jalnelia.alrabex.R.id.iv_icon),com.jalnelia.alrabex.R.mipmap.image_load_placeholder);
    }
}
