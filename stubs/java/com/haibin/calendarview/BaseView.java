/* Stand-in for CalendarView (com.haibin.calendarview), which no registry here serves: what month and week views share.
 * The CalendarView hands it the days to show (rows of seven) and the paints' colours and sizes; it draws each day
 * through the subclass hooks and reports a tapped day back to the CalendarView. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    protected final Paint mCurMonthTextPaint = textPaint();
    protected final Paint mOtherMonthTextPaint = textPaint();
    protected final Paint mCurDayTextPaint = textPaint();
    protected final Paint mSelectTextPaint = textPaint();
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    /** Baseline of a day's text, from the top of its cell. */
    protected float mTextBaseLine;
    /** The days shown, row by row. */
    protected List<Calendar> mItems = new ArrayList<>();
    CalendarView mParent;
    private float downX, downY;

    public BaseView(Context context) {
        super(context);
    }

    private static Paint textPaint() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    void setup(CalendarView parent, int itemHeight, float textSize, int curMonthColor, int otherMonthColor,
               int curDayColor, int selectTextColor, int selectedColor, int schemeColor) {
        mParent = parent;
        mItemHeight = itemHeight;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSelectTextPaint}) {
            p.setTextSize(textSize);
        }
        mCurMonthTextPaint.setColor(curMonthColor);
        mOtherMonthTextPaint.setColor(otherMonthColor);
        mCurDayTextPaint.setColor(curDayColor);
        mSelectTextPaint.setColor(selectTextColor);
        mSelectedPaint.setColor(selectedColor);
        mSchemePaint.setColor(schemeColor);
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
    }

    void setItems(List<Calendar> items) {
        int oldRows = getRows();
        mItems = items;
        if (getRows() != oldRows) requestLayout();
        invalidate();
    }

    private int getRows() {
        return (mItems.size() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getRows() * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        onPreviewHook();
        Calendar selected = mParent == null ? null : mParent.getSelectedCalendar();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar c = mItems.get(i);
            int x = getPaddingLeft() + (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = c.hasScheme();
            boolean isSelected = c.equals(selected);
            if (isSelected) {
                // A true answer lets the scheme be drawn under the selection too.
                boolean drawScheme = drawSelected(canvas, c, x, y, hasScheme);
                if (hasScheme && drawScheme) drawScheme(canvas, c, x, y);
            } else if (hasScheme) {
                drawScheme(canvas, c, x, y);
            }
            drawText(canvas, c, x, y, hasScheme, isSelected);
        }
    }

    private void drawScheme(Canvas canvas, Calendar c, int x, int y) {
        if (c.getSchemeColor() != 0) mSchemePaint.setColor(c.getSchemeColor());
        drawSchemeMark(canvas, c, x, y);
    }

    /** Draws the selection of the day at cell (x, y); true to draw its scheme as well. */
    abstract boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    abstract void drawSchemeMark(Canvas canvas, Calendar calendar, int x, int y);

    abstract void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Runs before each drawing pass, once the cell sizes are known. */
    protected void onPreviewHook() {
    }

    /** Runs when the view leaves the window. */
    protected void onDestroy() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(e.getX() - downX) < slop && Math.abs(e.getY() - downY) < slop && mItemWidth > 0) {
                int col = (int) ((e.getX() - getPaddingLeft()) / mItemWidth);
                int index = (int) (e.getY() / mItemHeight) * 7 + col;
                if (col >= 0 && col < 7 && index >= 0 && index < mItems.size() && mParent != null) {
                    mParent.onDayClick(mItems.get(index));
                }
            }
        }
        return true;
    }
}
