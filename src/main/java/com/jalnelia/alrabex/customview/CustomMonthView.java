/*
 * Draws each day cell of a month grid for the haibin CalendarView library. The selected day gets a
 * gradient circle, days with a scheme get a small dot below centre, and the day number is drawn as
 * two digits, or "今" for today. onPreviewHook fills mRadius and pointCenterMargin, which the
 * library's draw hooks onDrawSelected, onDrawScheme and onDrawText read along with the shared
 * paints and the reused dateBuilder. Until onPreviewHook runs, both sizes are zero.
 */
package com.jalnelia.alrabex.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.jalnelia.alrabex.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 月视图
 */
public class CustomMonthView extends MonthView {
    /**
     * Scheme string that makes an unselected current-month day draw its number in the scheme
     * colour.
     */
    public static final String HAVE_CLASS = "have_class";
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
     * Reused by every cell to avoid allocation, so it must be emptied before each use.
     */
    private StringBuilder dateBuilder = new StringBuilder();

    public CustomMonthView(Context context) {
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

        // Two-stop gradient from the end colour to the start colour. With null positions,
        // LinearGradient spreads the stops evenly.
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
        // 18dp circle radius, and the scheme dot sits 12dp below the cell centre.
        mRadius = AutoSizeUtils.dp2px(getContext(), 18);
        pointCenterMargin = AutoSizeUtils.dp2px(getContext(), 12);
    }

    /**
     * 如果需要点击Scheme没效果，则return true
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        // The gradient runs from the circle's left edge at the cell top to its right edge at the
        // cell bottom, which gives a diagonal sweep. CLAMP extends the end colours past those
        // points.
        Shader mSelectCircleShader = new LinearGradient(mItemWidth / 2 + x - mRadius, y,
                mItemWidth / 2 + x + mRadius, mItemHeight + y,
                selectGradientColor, null, Shader.TileMode.CLAMP);
        mSelectCirclePaint.setShader(mSelectCircleShader);
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectCirclePaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        mPointPaint.setColor(calendar.getSchemeColor());
        // The dot is centred horizontally and lowered by pointCenterMargin so it falls under the
        // day number.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2 + pointCenterMargin, mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        // Clears the text left by the previous cell.
        dateBuilder.delete(0, dateBuilder.length());
        if (isSelected) {
            //有标记
            if (hasScheme) {
                // Redraws the dot in white so it stays visible on the gradient. mPointPaint keeps
                // white until onDrawScheme sets the scheme colour again.
                mPointPaint.setColor(Color.WHITE);
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2 + pointCenterMargin, mPointRadius, mPointPaint);
            }
            if (calendar.isCurrentDay()) {
                dateBuilder.append("今");
            } else {
                dateBuilder.append(calendar.getDay());
                // Pads single digits: day 5 gives "5", length 1, and insert(0, 0) makes it "05".
                // Day 12 is left as is.
                if (dateBuilder.length() < 2) {
                    dateBuilder.insert(0, 0);
                }
            }
            //选中
            canvas.drawText(dateBuilder.toString(), cx,
                    mTextBaseLine + y,
                    mSelectTextPaint);
        } else if (calendar.isCurrentDay()) {
            canvas.drawText("今",
                    cx,
                    mTextBaseLine + y,
                    mCurDayTextPaint);
        } else {
            //重置样式
            mOtherMonthTextPaint.setFakeBoldText(false);
            // These paints are shared by every cell, so bold is cleared here rather than assumed.
            mCurMonthTextPaint.setFakeBoldText(false);
            // Only the current-month paint takes the scheme colour. Other-month days keep whatever
            // colour their paint already has.
            if (hasScheme && HAVE_CLASS.equals(calendar.getScheme())) {
                mCurMonthTextPaint.setColor(calendar.getSchemeColor());
            } else {
                mCurMonthTextPaint.setColor(textNormalColor);
            }
            dateBuilder.append(calendar.getDay());
            if (dateBuilder.length() < 2) {
                dateBuilder.insert(0, 0);
            }
            // isCurrentMonth picks the paint, so a scheme colour set above shows only on
            // current-month days.
            canvas.drawText(dateBuilder.toString(), cx,
                    mTextBaseLine + y,
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
