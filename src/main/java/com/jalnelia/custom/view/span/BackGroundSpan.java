/*
 * Draws a span's text centred on a fixed-size background drawable, in place of the normal glyphs.
 * getSize reserves the drawable width plus both margins on the line. draw paints the drawable at
 * the same offset, then draws the text centred inside it using the paint it is handed, after
 * setting that paint's size and colour.
 */
package com.jalnelia.custom.view.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * 带背景图片的文字Span
 */

public class BackGroundSpan extends ReplacementSpan {

    private Drawable drawable;
    private int drawableWidth;//背景图片宽度
    private int drawableHeight;//背景图片高度
    private int leftMargin;
    private int rightMargin;
    private int topMargin;
    private float textSize;
    private int textColor;

    public BackGroundSpan(int drawableWidth, int drawableHeight, int leftMargin, int rightMargin, float textSize, int textColor, int topMargin, Drawable drawable) {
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
        // Only the width is reported; fontMetricsInt is left unchanged, so the line height comes
        // from the surrounding text. Example: width 36 with margins 0 and 10 reserves 46 pixels.
        return drawableWidth + leftMargin + rightMargin;    //设置span大小为背景图片大小加上margin值。不需要设置其他宽高。
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        //画图片
        int left = (int) x + leftMargin;                 //需要画图的位置
        top = top + topMargin;
        int right = left + drawableWidth;                //需要画图的大小
        bottom = top + drawableHeight;
        drawable.setBounds(left, top, right, bottom);   //设置画图位置信息
        drawable.draw(canvas);                          //画图

        //画字
        paint.setTextSize(textSize);                        //设置画笔的文字大小
        paint.setColor(textColor);                          //设置文字颜色
        String txt = text.subSequence(start, end).toString();    //获取文字内容
        float txtWidth = paint.measureText(txt);            //获取文字宽
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();     //获取paint的文字测量对象
        float middle = (fontMetrics.ascent / 2) + (fontMetrics.descent / 2);    //计算文字中线
        // Horizontal centring: a 20-pixel-wide text in a 36-pixel drawable starts 8 pixels right
        // of the drawable's left edge.
        float txtx = x + leftMargin + (drawableWidth - txtWidth) / 2;
        // Example: ascent -20 and descent 6 give middle -7; with height 36 the baseline sits at
        // top + 18 + 7 = top + 25, which puts the glyphs' middle on the drawable's middle.
        float txty = top + (drawableHeight / 2f - middle);      //笔触位置的y坐标需要减去前面计算好的文字中线
        canvas.drawText(text, start, end, txtx, txty, paint);
        //text:        文字
        //start和end: 标识文字开始与结束的下标。
        //txtx:        文字的笔触位置x坐标
        //txty:        文字的笔触位置y坐标。（这里指的是文字基线的位置）
    }

}
