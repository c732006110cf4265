/*
 * ReplacementSpan that draws the spanned text with its own Paint over a background drawable sized
 * to the text plus horizontal padding. The constructor sets colour and size, and setters adjust
 * margins, left and right padding, and the drawable. getSize and draw both measure with that
 * private paint, so the reserved width and the drawn box agree. draw uses backgroundDrawable
 * without a null check, so setBackgroundDrawable must run before the span is drawn.
 */
package com.jalnelia.alrabex.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

public class CourseCardBackgroundSpan extends ReplacementSpan {

    private int leftMargin;
    private int rightMargin;
    private int topMargin;
    private int bottomMargin;
    private Paint mPaint;
    private int leftPadding;
    private int rightPadding;
    private int topPadding;
    private int bottomPadding;
    private Drawable backgroundDrawable;

    /**
     * The host's paint is never used for text, so colour and size come only from mPaint,
     * independent of the surrounding text.
     */
    public CourseCardBackgroundSpan(int textColor, int textSize) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(textColor);
        mPaint.setTextSize(textSize);
    }

    public void setBackgroundDrawable(Drawable backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
    }

    public void setTextColor(int textColor) {
        mPaint.setColor(textColor);
    }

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
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float measureText = mPaint.measureText(text.subSequence(start, end).toString());
        // Example: text 50 px wide with margins 4 and 4 and paddings 8 and 8 gives 74, and the
        // cast drops any fraction.
        return (int) (measureText + leftMargin + leftPadding + rightMargin + rightPadding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        String subSequence = text.subSequence(start, end).toString();
        float measureText = mPaint.measureText(subSequence);

        Paint.FontMetricsInt fontMetricsInt = mPaint.getFontMetricsInt();

        int backgroundLeft = (int) x + leftMargin;
        int backgroundTop = top + topMargin;
        int backgroundRight = (int) (backgroundLeft + measureText + leftPadding + rightPadding);
        // The box runs vertically from the line's top plus topMargin to its bottom minus
        // bottomMargin; rightMargin stays as empty space after the box.
        int backgroundBottom = bottom - bottomMargin;
        backgroundDrawable.setBounds(backgroundLeft, backgroundTop, backgroundRight, backgroundBottom);
        backgroundDrawable.draw(canvas);

        // Holds the midpoint of ascent and descent, each halved as an int and truncated before the
        // float conversion. Example: ascent -21 and descent 6 give -10 + 3 = -7, so a 30 px box
        // puts the text baseline 22 px below backgroundTop.
        float baseline = fontMetricsInt.ascent / 2 + fontMetricsInt.descent / 2;
        int backgroundHeight = backgroundBottom - backgroundTop;
        float textX = backgroundLeft + leftPadding;
        float textY = backgroundTop + (backgroundHeight / 2.0f - baseline);
        canvas.drawText(text, start, end, textX, textY, mPaint);
    }
}
