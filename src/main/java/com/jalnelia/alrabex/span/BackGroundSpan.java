/*
 * ReplacementSpan that draws a fixed-size drawable as a badge and centres the spanned text inside
 * it. getSize reserves leftMargin + drawableWidth + rightMargin whatever the text is. draw places
 * the drawable topMargin below the line top. It then sets size and colour on the passed paint and
 * centres the text in the drawable's box both ways.
 */
package com.jalnelia.alrabex.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

public class BackGroundSpan extends ReplacementSpan {

    private int leftMargin;
    private int rightMargin;
    private int drawableWidth;
    private int textColor;
    private int topMargin;
    private int drawableHeight;
    private Drawable drawable;
    private float textSize;

    public BackGroundSpan(int drawableWidth, int drawableHeight, int leftMargin, int rightMargin, float textSize, int textColor,
                          int topMargin, Drawable drawable) {
        this.drawableWidth = drawableWidth;
        this.drawableHeight = drawableHeight;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        this.topMargin = topMargin;
        this.drawable = drawable;
        this.textSize = textSize;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // The width ignores the text, so text wider than drawableWidth extends past the badge
        // edges; for example, margins 4 and 4 with width 40 reserve 48 px.
        return leftMargin + drawableWidth + rightMargin;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int drawableLeft = (int) x + leftMargin;
        int drawableTop = top + topMargin;
        int drawableRight = drawableLeft + drawableWidth;
        int drawableBottom = drawableTop + drawableHeight;
        drawable.setBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
        drawable.draw(canvas);

        // Changes the caller's paint in place rather than a copy.
        paint.setTextSize(textSize);
        paint.setColor(textColor);

        CharSequence subSequence = text.subSequence(start, end);
        String string = subSequence.toString();
        float measureText = paint.measureText(string);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // v is the midpoint of ascent (negative) and descent, and subtracting it from half the box
        // height puts the text's vertical centre on the box's centre. Example: ascent -20 and
        // descent 6 give v = -7, so with drawableHeight 40 the baseline sits 27 px below
        // drawableTop.
        float v = fontMetrics.ascent / 2 + fontMetrics.descent / 2;

        // Example: drawableWidth 40 and text 24 px wide start the text 8 px after the drawable's
        // left edge.
        float xx = x + leftMargin + (drawableWidth - measureText) / 2;
        float yy = drawableTop + (drawableHeight / 2.0f - v);
        canvas.drawText(text, start, end, xx, yy, paint);
    }
}
