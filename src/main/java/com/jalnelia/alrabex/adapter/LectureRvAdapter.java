/*
 * Binds lecture activity cards: title, teacher, mode, schedule, an activity-status label, a shelf
 * indicator, a price span and a banner image. The price takes the invalid color whenever the
 * activity is off the shelf or ended, independently of the status label.
 */
package com.jalnelia.alrabex.adapter;

import android.graphics.Typeface;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velnovio.video.R;
import com.jalnelia.base.BaseApplication;
import com.jalnelia.base.utils.MoneyFormatUtils;
import com.jalnelia.custom.bean.ResponseLectureData;
import com.jalnelia.alrabex.utils.ImgUtils;

import java.util.List;

/**
 * R here is the com.velnovio.video class, so this module's ids are written fully qualified.
 */
public class LectureRvAdapter extends BaseQuickAdapter<ResponseLectureData, BaseViewHolder> {
    /**
     * Loaded once in the constructor and reused for both font arguments of each price span.
     */
    private Typeface moneyFont;

    public LectureRvAdapter(int layoutResId, @Nullable List<ResponseLectureData> data) {
        super(layoutResId, data);
        moneyFont = BaseApplication.getTypeFace("fonts/DIN-Medium.otf");
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseLectureData item) {
        helper.setText(R.id.tv_title, item.getActivityName());
        ImgUtils.setHeadImg(helper.getView(com.jalnelia.alrabex.R.id.iv_head), item.getHeadImgUrl(), getContext());
        helper.setText(com.jalnelia.alrabex.R.id.tv_teacher, item.getTeacherName());
        // Activity way 1 reads "直播"; any other value, including 0, reads "线下".
        helper.setText(com.jalnelia.alrabex.R.id.tv_mode, 1 == item.getActivityWay() ? "直播" : "线下");
        helper.setText(com.jalnelia.alrabex.R.id.tv_time, getContext().getString(com.jalnelia.alrabex.R.string.time_during, item.getAttendTime(), item.getClassWeekDay(), item.getTimeslotName()));
        //活动状态: 10 活动中，20 已结束
        if ("10".equals(item.getStatus())) {
            // Any status other than "10", null included, falls to the ended label and color.
            helper.setText(com.jalnelia.alrabex.R.id.tv_status, "活动中");
            helper.setTextColor(com.jalnelia.alrabex.R.id.tv_status, getContext().getColor(com.jalnelia.alrabex.R.color.color_action_status_acting));
        } else {
            helper.setText(com.jalnelia.alrabex.R.id.tv_status, "已结束");
            helper.setTextColor(com.jalnelia.alrabex.R.id.tv_status, getContext().getColor(com.jalnelia.alrabex.R.color.color_action_status_over));
        }
        // The status image is hidden exactly when the activity is shelved, that is when
        // whetherShelf equals 1.
        helper.setGone(com.jalnelia.alrabex.R.id.iv_status, 1 == item.getWhetherShelf());
        // Worked cases: shelf 0 with status "10" greys the price, shelf 1 with status "20" greys
        // it too, and shelf 1 with status "10" uses the normal color. A status such as "30" with
        // shelf 1 labels the card "已结束" yet keeps the normal price color.
        if (0 == item.getWhetherShelf() || "20".equals(item.getStatus())) {
            //是否上架：0 不上架，1 上架
            helper.setText(com.jalnelia.alrabex.R.id.tv_money, MoneyFormatUtils.getMallMoneySpan(null, 0, 0, 0, null, 0, 0, null, item.getCoursePrice(), getContext().getColor(com.jalnelia.alrabex.R.color.color_action_money_text_invalid),
                    getContext().getColor(com.jalnelia.alrabex.R.color.color_action_money_text_invalid), 12, 20, 12, moneyFont, moneyFont));
        } else {
            helper.setText(com.jalnelia.alrabex.R.id.tv_money, MoneyFormatUtils.getMallMoneySpan(null, 0, 0, 0, null, 0, 0, null, item.getCoursePrice(), getContext().getColor(com.jalnelia.alrabex.R.color.color_action_money_text),
                    getContext().getColor(com.jalnelia.alrabex.R.color.color_action_money_text), 12, 20, 12, moneyFont, moneyFont));
        }
        ImgUtils.setImageWithPlaceholderBg(getContext(), item.getActivityBannerUrl(), helper.getView(com.jalnelia.alrabex.R.id.iv_icon), com.jalnelia.alrabex.R.mipmap.image_load_placeholder);
    }
}
