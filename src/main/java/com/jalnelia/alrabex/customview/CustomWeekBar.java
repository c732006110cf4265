/*
 * Weekday header row above the calendar. The constructor inflates custom_week_bar into this view,
 * gives its seven labels medium text and sets a white background. The code treats each direct
 * child as one day label, in column order. When a date is selected, the selected state moves from
 * the previous label to that date's column. When the week start changes, every label is rewritten
 * through getWeekString.
 */
package com.jalnelia.alrabex.customview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.alrabex.R;

/**
 * 头部星期视图
 */
public class CustomWeekBar extends WeekBar {
    /**
     * Starts at 0, so the first selection clears child 0 before marking the real column.
     */
    private int mPreSelectedIndex;

    /**
     * 适用于使用自定义布局的情况
     *
     * @param context 上下文
     */
    public CustomWeekBar(Context context) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        AppUtils.setTextViewMedium(inflate.findViewById(R.id.tv_sun));
        AppUtils.setTextViewMedium(inflate.findViewById(R.id.tv_mon));
        AppUtils.setTextViewMedium(inflate.findViewById(R.id.tv_tue));
        AppUtils.setTextViewMedium(inflate.findViewById(R.id.tv_wed));
        AppUtils.setTextViewMedium(inflate.findViewById(R.id.tv_thu));
        AppUtils.setTextViewMedium(inflate.findViewById(R.id.tv_fri));
        AppUtils.setTextViewMedium(inflate.findViewById(R.id.tv_sat));

        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // The old label is cleared before the new one is set, so selecting the same column again
        // still leaves it selected.
        getChildAt(mPreSelectedIndex).setSelected(false);
        int viewIndexByCalendar = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(viewIndexByCalendar).setSelected(true);
        mPreSelectedIndex = viewIndexByCalendar;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setText(getWeekString(getContext(), i, weekStart));
        }
    }


    /**
     * Reads the string array in Sunday-first order and rotates it by weekStart. With 1 the index
     * is used directly. With 2, index 0 gives weekArray[1] and index 6 wraps to weekArray[0]. Any
     * other value is treated as a Saturday start: index 0 gives weekArray[6] and index 3 gives
     * weekArray[2]. The array needs at least seven entries.
     */
    public static String getWeekString(Context context, int index, int weekStart) {
        String[] weekArray = context.getResources().getStringArray(R.array.chinese_week_string_array);
        if (weekStart == 1) {
            //周日
            return weekArray[index];
        } else if (weekStart == 2) {
            //周一
            if (index == 6) {
                return weekArray[0];
            } else {
                return weekArray[index + 1];
            }
        } else {
            //周六
            if (index == 0) {
                return weekArray[6];
            } else {
                return weekArray[index - 1];
            }
        }
    }
}
