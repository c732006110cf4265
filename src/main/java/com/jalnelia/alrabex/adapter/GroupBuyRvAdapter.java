/*
 * Binds group-buy course cards: title, total price span, schedule text, member count, teacher
 * avatar and name. It also sets a status button and a price color that depend on the group's
 * progress and its status code. The status view is registered for child clicks in the constructor,
 * so the hosting screen receives taps on it through the adapter's child-click listener.
 */
package com.jalnelia.alrabex.adapter;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.base.BaseApplication;
import com.jalnelia.base.utils.MoneyFormatUtils;
import com.jalnelia.custom.bean.ResponseGroupBuyData;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.utils.ImgUtils;

import java.util.List;

public class GroupBuyRvAdapter extends BaseQuickAdapter<ResponseGroupBuyData, BaseViewHolder> {
    /**
     * Loaded once per adapter and reused for both font arguments of every price span.
     */
    private Typeface moneyFont;

    public GroupBuyRvAdapter(int layoutResId, @Nullable List<ResponseGroupBuyData> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.tv_status);
        moneyFont = BaseApplication.getTypeFace("fonts/DIN-Medium.otf");
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseGroupBuyData item) {
        // The title id comes from the com.velnovio.video R class; the other ids use this module's R.
        helper.setText(com.velnovio.video.R.id.tv_title, item.getCourseName());
        helper.setText(R.id.tv_money, MoneyFormatUtils.getMallMoneySpan(null, 0, 0, 0, null, 0, 0, null, item.getTotalPrice(), getContext().getColor(R.color.color_action_money_text),
                getContext().getColor(R.color.color_action_money_text), 12, 20, 12, moneyFont, moneyFont));
        helper.setText(R.id.tv_time, getContext().getString(R.string.time_during, item.getAttendTime(), item.getClassWeekDay(), item.getTimeslotName()));
        helper.setText(R.id.tv_person, getContext().getString(R.string.group_buy_num, item.getGroupCount()));
        ImgUtils.setHeadImg(helper.getView(R.id.iv_head), item.getHeadImgUrl(), getContext());
        helper.setText(R.id.tv_teacher, item.getTeacherName());
        // A group counts as formed when its count equals its target: count 5 of 5 shows "去查看" as a
        // centered outlined button, while count 4 of 5 shows "待成团" right-aligned on a transparent
        // background. Both branches set text, color, background and gravity, so a recycled row
        // never keeps the other state's look.
        if (item.getGroupCount() == item.getGroupNum()) {
            //成团
            helper.setText(R.id.tv_status, "去查看");
            helper.setTextColor(R.id.tv_status, getContext().getColor(R.color.color_action_status_check));
            helper.setBackgroundResource(R.id.tv_status, R.drawable.gradient_stroke_bt_bg);
            ((TextView) helper.getView(R.id.tv_status)).setGravity(Gravity.CENTER);
        } else {
            helper.setText(R.id.tv_status, "待成团");
            helper.setTextColor(R.id.tv_status, getContext().getColor(R.color.color_action_status_waiting));
            helper.setBackgroundResource(R.id.tv_status, R.color.transparent);
            ((TextView) helper.getView(R.id.tv_status)).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }

        // Status 1 hides the status image and prints the price in the normal money color. Any
        // other status shows the image and uses the invalid money color, with the other span
        // arguments unchanged.
        if (1 == item.getStatus()) {
            helper.setGone(R.id.iv_status, true);
            helper.setText(R.id.tv_money, MoneyFormatUtils.getMallMoneySpan(null, 0, 0, 0, null, 0, 0, null, item.getTotalPrice(), getContext().getColor(R.color.color_action_money_text),
                    getContext().getColor(R.color.color_action_money_text), 12, 20, 12, moneyFont, moneyFont));
        } else {
            helper.setGone(R.id.iv_status, false);
            helper.setText(R.id.tv_money, MoneyFormatUtils.getMallMoneySpan(null, 0, 0, 0, null, 0, 0, null, item.getTotalPrice(), getContext().getColor(R.color.color_action_money_text_invalid),
                    getContext().getColor(R.color.color_action_money_text_invalid), 12, 20, 12, moneyFont, moneyFont));
        }
    }
}
