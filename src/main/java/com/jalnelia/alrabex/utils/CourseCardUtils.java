/*
 * Builds the price and tag parts of course cards. Prices become spans through MoneyFormatUtils.
 * Tags appear either as background spans inside one TextView, or as a row of
 * CourseCardNormalTagView children in a LinearLayout that is reused between binds. In the row
 * form, needStartMargin decides whether a leading price view (view_course_amount) sits at child 0,
 * which shifts every tag index by one. addNormalTag creates any tag views that are still missing.
 */
package com.jalnelia.alrabex.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnelia.base.BaseApplication;
import com.jalnelia.base.utils.MoneyFormatUtils;
import com.jalnelia.custom.bean.HomeCourseCardData;
import com.jalnelia.custom.view.CourseCardNormalTagView;
import com.jalnelia.custom.view.span.CourseCardBackgroundSpan;
import com.jalnelia.alrabex.R;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * @ClassName CourseCardUtils
 * @description
 */
public class CourseCardUtils {

    /**
     * Empty amounts become empty text instead of a formatted span, and the source-amount view is
     * made visible even when its text is empty.
     */
    public static void ShowOriginOrCurrentAmount(String sourceAmount, String realAmount, TextView tvAmount, TextView tvSourceAmount) {
        tvAmount.setText(TextUtils.isEmpty(realAmount) ? "" : MoneyFormatUtils.getMallMoneySpan(realAmount, 12, 22, 12));
        tvSourceAmount.setText(!TextUtils.isEmpty(sourceAmount) ? MoneyFormatUtils.getMallMoneySpan(sourceAmount, 16, 16, 16) : "");
        MoneyFormatUtils.setMoneyTextViewWithDelete(tvSourceAmount);
        tvSourceAmount.setVisibility(View.VISIBLE);
    }

    public static SpannableString getCourseCardMoney(String sourceAmount, String realAmount) {
        Typeface amountRealRegular = BaseApplication.getTypeFace("fonts/DIN-Regular.otf");
        Typeface amountRealMedium = BaseApplication.getTypeFace("fonts/DIN-Medium.otf");
        // Arguments between sourceAmount and realAmount use #CCCCCC with the regular DIN face;
        // those after realAmount use #FF4B33, the medium face and the larger 20 value.
        return MoneyFormatUtils.getMallMoneySpan(sourceAmount,
                Color.parseColor("#CCCCCC"),
                Color.parseColor("#CCCCCC"),
                12,
                amountRealRegular,
                16,
                12,
                amountRealRegular,
                realAmount,
                Color.parseColor("#FF4B33"),
                Color.parseColor("#FF4B33"),
                12,
                20,
                12,
                amountRealMedium,
                amountRealMedium);
    }

    /**
     * The caller's StringBuilder is a scratch buffer and is cleared first. Tags are joined with no
     * separator plus one trailing space, and each tag gets a span over its own range: for ["New",
     * "Hot"] the text is "NewHot " with spans over [0,3) and [3,6), and the space has no span. A
     * null or empty tag list clears the TextView.
     */
    public static void dealTag(Context context, HomeCourseCardData courseCardData, StringBuilder stringBuilder, TextView tvCardTag, boolean needStartMargin) {
        List<String> tagList = courseCardData.getProductTagList();
        if (tagList != null && tagList.size() > 0) {
            stringBuilder.delete(0, stringBuilder.length());
            for (String item : tagList) {
                stringBuilder.append(item);
            }
            stringBuilder.append(" ");
            SpannableString spannableString = new SpannableString(stringBuilder.toString());
            int lengthSum = 0;
            for (String item : tagList) {
                // A fresh span object is needed per tag, because setting the same object again on
                // a Spannable moves it instead of adding a second range.
                CourseCardBackgroundSpan courseCardBackgroundSpan = new CourseCardBackgroundSpan(context.getResources().getColor(R.color.new_color_course_card_season_text),
                        AutoSizeUtils.sp2px(context, 12));
                courseCardBackgroundSpan.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.course_card_tag_bg));
                courseCardBackgroundSpan.setTextSize( AutoSizeUtils.sp2px(context, 12));
                courseCardBackgroundSpan.setTextColor(context.getResources().getColor(R.color.new_color_course_card_tag_text));
                courseCardBackgroundSpan.setLeftAndRightPadding( AutoSizeUtils.sp2px(context, 4), AutoSizeUtils.sp2px(context, 4));
                if (needStartMargin) {
                    courseCardBackgroundSpan.setMargin(AutoSizeUtils.dp2px(context, 5), 0, 0, 0);
                } else {
                    courseCardBackgroundSpan.setMargin(0, AutoSizeUtils.dp2px(context, 5), 0, 0);
                }
                spannableString.setSpan(courseCardBackgroundSpan, lengthSum, lengthSum + item.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                lengthSum += item.length();
            }
            tvCardTag.setText(spannableString);
        } else {
            tvCardTag.setText(null);
        }
    }

    /**
     * Syncs the tag row with tagList while reusing existing children; size counts the children
     * that should remain, including the price view when needStartMargin is set. Example: children
     * [price, T, T, T], needStartMargin true and tags ["A"] give size 2; child 1 is set to A,
     * children 2 and 3 are skipped and then removed, leaving [price, A].
     */
    public static void dealTag(LinearLayout llCardTag, List<String> tagList, boolean needStartMargin) {
        int childCount = llCardTag.getChildCount();
        int size = tagList != null ? tagList.size() : 0;
        // Child 0 shows whether a price view is already present: it is inserted when wanted and
        // missing, removed when present and unwanted, and counted in size whenever it stays.
        if (childCount > 0) {
            if (llCardTag.getChildAt(0) instanceof CourseCardNormalTagView) {
                // 有tag且都是普通tag
                if (needStartMargin) {
                    View itemView = View.inflate(llCardTag.getContext(), R.layout.view_course_amount, null);
                    llCardTag.addView(itemView, 0);
                    size += 1;
                }
            } else {
                // 第一个view不是普通tag, 则是课程价格tag
                if (!needStartMargin) {
                    llCardTag.removeViewAt(0);
                } else {
                    size += 1;
                }
            }
            // Returns with the row hidden; existing tag children stay in place on this path.
            if (size <= 0) {
                llCardTag.setVisibility(View.GONE);
                return;
            }
            llCardTag.setVisibility(View.VISIBLE);
            int containerTagCount = llCardTag.getChildCount();
            // Starting after the price view keeps it from being treated as a tag. The index >=
            // size check stops tagList from being read past its end; with a null list and a price
            // view, size is 1 and every reused tag is skipped.
            for (int index = ((needStartMargin) ? 1 : 0); index < containerTagCount; index++) {
                View child = llCardTag.getChildAt(index);
                if (child instanceof CourseCardNormalTagView) {
                    // 复用View
                    if (index >= size) {
                        continue;
                    }
                    ((CourseCardNormalTagView) child).setText(tagList.get(index - ((needStartMargin) ? 1 : 0)));
                    LinearLayout.LayoutParams childParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                    childParams.setMarginStart((needStartMargin || index != 0) ? AutoSizeUtils.dp2px(llCardTag.getContext(), 5) : 0);
                    child.setLayoutParams(childParams);
                }
            }
            // Missing tags are appended through addNormalTag with their final child index. Extra
            // children are removed from the end backwards so lower indices stay valid.
            int diff = containerTagCount - size;
            if (diff < 0) {
                for (int index = containerTagCount; index < size; index++) {
                    addNormalTag(llCardTag, tagList.get(index - ((needStartMargin) ? 1 : 0)), needStartMargin, index);
                }
            } else {
                // 移除多余的view
                for (int index = containerTagCount - 1; index >= size; index--) {
                    View child = llCardTag.getChildAt(index);
                    llCardTag.removeView(child);
                }
            }
        } else {
            // Empty row: the price view, if wanted, goes in first, and startIndex maps child
            // positions back to tagList positions. Example: tags ["A", "B"] with needStartMargin
            // give size 3 and children [price, A, B]; a null list without it gives size 0 and a
            // hidden row.
            int startIndex = 0;
            if (needStartMargin) {
                View itemView = View.inflate(llCardTag.getContext(), R.layout.view_course_amount, null);
                llCardTag.addView(itemView, 0);
                startIndex = 1;
                size += startIndex;
            }
            if (size <= 0) {
                llCardTag.setVisibility(View.GONE);
                return;
            }
            llCardTag.setVisibility(View.VISIBLE);
            for (int index = startIndex; index < size; index++) {
                addNormalTag(llCardTag, tagList.get(index - startIndex), needStartMargin, index);
            }
        }
    }

    /**
     * Appends one 19dp-high tag to the end of the row. index must be the child position the tag
     * lands at, because the 5dp start margin is dropped only for index 0 when no price view is
     * used.
     */
    public static void addNormalTag(LinearLayout llCardTag, String text, boolean needStartMargin, int index) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, AutoSizeUtils.dp2px(llCardTag.getContext(), 19));
        if (needStartMargin) {
            layoutParams.setMarginStart(AutoSizeUtils.dp2px(llCardTag.getContext(), 5));
        } else {
            if (index == 0) {
                layoutParams.setMarginStart(0);
            } else {
                layoutParams.setMarginStart(AutoSizeUtils.dp2px(llCardTag.getContext(), 5));
            }
        }

        CourseCardNormalTagView tagView = new CourseCardNormalTagView(llCardTag.getContext());
        tagView.setTextSize(12f);
        tagView.setTextColor(llCardTag.getContext().getResources().getColor(R.color.new_color_course_card_tag_text));
        tagView.setText(text);
        tagView.setBackgroundResource(R.drawable.course_card_tag_bg);
        tagView.setLayoutParams(layoutParams);
        llCardTag.addView(tagView);
    }

}
