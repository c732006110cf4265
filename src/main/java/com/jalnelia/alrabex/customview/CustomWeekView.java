/*
 * Draws each day cell of a one-row week strip for the haibin CalendarView library, in the same
 * style as the month view. It draws a gradient circle for the selected day, a scheme dot, and
 * two-digit numbers or "今" for today. With a single row, vertical positions come from mItemHeight
 * and mTextBaseLine alone. The static currentShowYear and currentShowMonth let code outside this
 * class grey out days that fall outside the month being shown. onPreviewHook must size mRadius and
 * pointCenterMargin before the draw hooks use them.
 */
package com.jalnelia.alrabex.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.jalnelia.alrabex.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 周视图
 */
public class CustomWeekView extends WeekView {
    private int textNormalColor;
    private int mRadius;
    private Paint mPointPaint;
    private float mPointRadius;
    private int[] selectGradientColor;
    private int[] currentGradientColor;
    private int pointCenterMargin;
    private Paint mSelectCirclePaint;
    private Paint mCurrentCirclePaint;
    private Paint mSchemeAvailableCirclePaint;
    /**
     * Reused by every cell and emptied at the start of onDrawText.
     */
    private StringBuilder dateBuilder = new StringBuilder();

    /**
     * Static, so shared by all week views. A value of -1 in either field turns greying off.
     */
    public static int currentShowYear = -1;
    public static int currentShowMonth = -1;

    public CustomWeekView(Context context) {
        super(context);
        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);

        mSelectCirclePaint = new Paint();
        mSelectCirclePaint.setAntiAlias(true);

        mCurrentCirclePaint = new Paint();
        mCurrentCirclePaint.setAntiAlias(true);

        mSchemeAvailableCirclePaint = new Paint();
        mSchemeAvailableCirclePaint.setAntiAlias(true);

        textNormalColor = context.getResources().getColor(R.color.color_study_time_current_month_text, null);
        mPointRadius = AutoSizeUtils.dp2px(context, 2);

        // Two-stop gradient from the end colour to the start colour, spread evenly because
        // positions are null.
        selectGradientColor = new int[]{context.getResources().getColor(R.color.color_main_end, null),
                context.getResources().getColor(R.color.color_main_start, null)};
        currentGradientColor = new int[]{context.getResources().getColor(R.color.color_main_end_half_alpha, null),
                context.getResources().getColor(R.color.color_main_start_half_alpha, null)};
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPreviewHook() {
        // 18dp circle radius, and the scheme dot sits 12dp below the row centre.
        mRadius = AutoSizeUtils.dp2px(getContext(), 18);
        pointCenterMargin = AutoSizeUtils.dp2px(getContext(), 12);
    }

    /**
     * 如果需要点击Scheme没效果，则return true
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean isSelected) {
        // The gradient runs from the circle's left edge at the top of the row to its right edge at
        // the bottom. CLAMP holds the end colours beyond that span.
        Shader mSelectCircleShader = new LinearGradient(mItemWidth / 2 + x - mRadius, 0,
                mItemWidth / 2 + x + mRadius, mItemHeight,
                selectGradientColor, null, Shader.TileMode.CLAMP);
        mSelectCirclePaint.setShader(mSelectCircleShader);
        // Centred in the cell horizontally and in the row vertically.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSelectCirclePaint);
        return true;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        mPointPaint.setColor(calendar.getSchemeColor());
        // Dot under the day number, in the scheme colour.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2 + pointCenterMargin, mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        dateBuilder.delete(0, dateBuilder.length());
        if (isSelected) {
            if (hasScheme) {
                // White dot so it shows on the gradient. mPointPaint stays white until
                // onDrawScheme recolours it.
                mPointPaint.setColor(Color.WHITE);
                canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2 + pointCenterMargin, mPointRadius, mPointPaint);
            }

            if (calendar.isCurrentDay()) {
                dateBuilder.append("今");
            } else {
                dateBuilder.append(calendar.getDay());
                // Day 7 becomes "07". Two-digit days are unchanged.
                if (dateBuilder.length() < 2) {
                    dateBuilder.insert(0, 0);
                }
            }
            //选中
            canvas.drawText(dateBuilder.toString(), cx,
                    mTextBaseLine,
                    mSelectTextPaint);
        } else if (calendar.isCurrentDay()) {
            canvas.drawText("今",
                    cx,
                    mTextBaseLine,
                    mCurDayTextPaint);
        } else {
            dateBuilder.append(calendar.getDay());
            if (dateBuilder.length() < 2) {
                dateBuilder.insert(0, 0);
            }

            // Paints are shared across cells, so bold is cleared before either branch below.
            mCurMonthTextPaint.setFakeBoldText(false);
            // Greys a day only when both fields are set and the day's month or year differs. For
            // example, with currentShowMonth 5, a day in month 6 of the same year uses
            // mOtherMonthTextPaint. If either field is -1, every day falls to the else branch.
            if (currentShowYear != -1 && currentShowMonth != -1 && (currentShowMonth != calendar.getMonth() || currentShowYear != calendar.getYear())) {
                //与要显示的年月不一致置灰
                mOtherMonthTextPaint.setFakeBoldText(false);
                canvas.drawText(dateBuilder.toString(), cx,
                        mTextBaseLine,
                        mOtherMonthTextPaint);
            } else {
                // Same scheme string as CustomMonthView.HAVE_CLASS. Any other scheme keeps the
                // normal colour.
                if (hasScheme && "have_class".equals(calendar.getScheme())) {
                    mCurMonthTextPaint.setColor(calendar.getSchemeColor());
                } else {
                    mCurMonthTextPaint.setColor(textNormalColor);
                }
                canvas.drawText(dateBuilder.toString(), cx,
                        mTextBaseLine,
                        mCurMonthTextPaint);
            }
        }
    }
}
