/*
 * Binds course cards and lets callers drop a card by product id. convert fills the title, tags,
 * remaining-seat notice, campus, teacher, schedule line, price and teacher avatar. It uses one
 * StringBuilder kept on the adapter for both tag building and the schedule text.
 */
package com.jalnelia.alrabex.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelia.base.utils.MoneyFormatUtils;
import com.jalnelia.custom.bean.CourseCardData;
import com.jalnelia.custom.view.MyTextView;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.utils.CourseCardUtils;
import com.jalnelia.alrabex.utils.ImgUtils;

import java.util.List;

public class CourseRvAdapter extends BaseQuickAdapter<CourseCardData, BaseViewHolder> {
    /**
     * Separator placed between schedule parts; it is public and static, so a change affects every
     * instance.
     */
    public static String timeInterval = " · ";
    /**
     * Scratch buffer reused by every convert call instead of creating a builder per row.
     */
    private StringBuilder builder;
    public CourseRvAdapter(List<CourseCardData> data) {
        super(R.layout.item_course, data);
        builder = new StringBuilder();
    }

    /**
     * Removes only the first card whose non-empty product id equals productId, then returns at
     * once; returning right after remove also stops the for-each loop from continuing over a list
     * it has just changed. A null or unmatched productId removes nothing.
     */
    public void deleteItem(String productId) {
        List<CourseCardData> dataList = getData();
        if (dataList != null) {
            for (CourseCardData data : dataList) {
                if (!TextUtils.isEmpty(data.getProductId()) && data.getProductId().equals(productId)) {
                    remove(data);
                    return;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCardData item) {
        // When a season is present, the custom title view builds the text from the season and the
        // class name; otherwise only the class name is set.
        if (!TextUtils.isEmpty(item.getSeason())) {
            ((MyTextView) helper.getView(com.velnovio.video.R.id.tv_title)).setDefaultSeasonText(item.getSeason(), item.getClassName());
        } else {
            helper.setText(com.velnovio.video.R.id.tv_title, item.getClassName());
        }
        // The tag row is hidden only when there is no place flag and the tag list is null or
        // empty.
        if (!item.getWhetherHavePlace() && (item.getProductTagList() == null || item.getProductTagList().size() == 0)) {
            helper.setGone(R.id.ll_tag,true);
        } else {
            helper.setGone(R.id.ll_tag,false);
            // tv_course_amount is shown only when getWhetherHavePlace is false.
            helper.setGone(R.id.tv_course_amount, item.getWhetherHavePlace() == true ? false : true);
            CourseCardUtils.dealTag(getContext(),item,builder,helper.getView(R.id.tv_tag),item.getWhetherHavePlace());
        }
        String course_amount_num = item.getLeftNum();
        // leftNum must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException. Counts from 1 to 5 show the remaining-seat notice: "3" shows it,
        // while "0" or "6" hides it.
        int leftCount = Integer.parseInt(course_amount_num);
        if (leftCount <= 5 && leftCount > 0) {
            helper.setGone(com.velnovio.video.R.id.tv_coupon, false);
            helper.setText(com.velnovio.video.R.id.tv_coupon,getContext().getString(R.string.left_num,item.getLeftNum()));
        } else {
            helper.setGone(com.velnovio.video.R.id.tv_coupon, true);
        }
        helper.setGone(R.id.tv_description, TextUtils.isEmpty(item.getProductIntroduction()));
        helper.setText(R.id.tv_description, item.getProductIntroduction());
        helper.setGone(com.velnovio.video.R.id.tv_campus, TextUtils.isEmpty(item.getCampusName()));
        helper.setText(com.velnovio.video.R.id.tv_campus, item.getCampusName());
        helper.setText(com.velnovio.video.R.id.tv_teacher_name, item.getTeacherName());
        helper.setText(com.velnovio.video.R.id.tv_detail_address, item.getCampusDetailAddress());
        // The builder is cleared first because dealTag and earlier rows write into it. Example:
        // attend time A, weekday W and slot T give "A · W · T"; with an empty weekday the second
        // separator is skipped, giving "A · T".
        builder.delete(0, builder.length());
        builder.append(item.getAttendTime());
        builder.append(timeInterval);
        builder.append(item.getClassWeekDay());
        if (!TextUtils.isEmpty(item.getClassWeekDay())){
            builder.append(timeInterval);
        }
        builder.append(item.getTimeslotName());
        helper.setText(com.velnovio.video.R.id.tv_time_and_week,builder.toString());
        helper.setText(R.id.tv_price, MoneyFormatUtils.getDefaultMallMoney20Span(item.getCurrentPrice()));
        ImgUtils.setHeadImg(helper.getView(R.id.iv_head),item.getTeacherHeadImgUrl(),getContext());
    }
}
