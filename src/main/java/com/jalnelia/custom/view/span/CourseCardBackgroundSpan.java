/*
 * Draws a span's text on a background drawable sized to fit the text, using its own anti-aliased
 * paint instead of the one passed in. Colour and size come from the constructor or the setters,
 * and margins and left/right padding are set afterwards. getSize and draw take the same
 * measurement, so the reserved width and the drawn box agree. setBackgroundDrawable must be called
 * before the span is drawn.
 */
package com.jalnelia.custom.view.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * ReplacementSpan 是一个虚类，实现类必须重写 getSize() and draw()方法。
 */

public class CourseCardBackgroundSpan extends ReplacementSpan {

    private Paint mPaint;
    private Drawable backgroundDrawable;
    private int leftPadding;
    private int topPadding;
    private int rightPadding;
    private int bottomPadding;
    private int leftMargin;
    private int rightMargin;
    private int topMargin;
    private int bottomMargin;

    public CourseCardBackgroundSpan(
            int textColor,
            int textSize
    ) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(textColor);
        mPaint.setTextSize(textSize);
    }

    //背景
    public void setBackgroundDrawable(Drawable backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
    }

    //字体颜色
    public void setTextColor(int textColor) {
        mPaint.setColor(textColor);
    }

    //字体大小
    public void setTextSize(int textSize) {
        mPaint.setTextSize(textSize);
    }

    public void setMargin(int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }

    public void setLeftAndRightPadding(int leftPadding, int rightPadding) {
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        String sp = text.subSequence(start, end).toString();
        // Example: text 60 pixels wide with margins 4 and 6 and padding 8 and 8 reserves 86
        // pixels; the right margin stays empty after the box.
        return (int) (mPaint.measureText(sp) + leftMargin + leftPadding + rightMargin + rightPadding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end,
                     float x, int top, int y,
                     int bottom, Paint paint) {

        //矩形字符串的宽度
        String sp = text.subSequence(start, end).toString();
        float backgroundRectWidth = mPaint.measureText(sp);

        Paint.FontMetricsInt fmi = mPaint.getFontMetricsInt();   //获取FontMetricsInt

        // The box spans the text plus both paddings horizontally, and vertically runs from the
        // line's top plus topMargin to its bottom minus bottomMargin.
        int backgroundRectLeft = (int) x + leftMargin;
        int backgroundRectTop = top + topMargin;
        int backgroundRectRight = (int) (backgroundRectLeft + backgroundRectWidth + leftPadding + rightPadding);
        int backgroundRectBottom = bottom - bottomMargin;
        backgroundDrawable.setBounds(backgroundRectLeft, backgroundRectTop, backgroundRectRight, backgroundRectBottom);
        backgroundDrawable.draw(canvas);

        // Half ascent plus half descent is the glyphs' middle relative to the baseline. Example:
        // ascent -28 and descent 8 give -10, so in a 40-pixel box the baseline lands at boxTop +
        // 20 + 10.
        int fontHeight = fmi.ascent / 2 + fmi.descent / 2;
        canvas.drawText(text, start, end, backgroundRectLeft + leftPadding, +backgroundRectTop + ((backgroundRectBottom - backgroundRectTop) / 2f - fontHeight), mPaint);
    }
}
