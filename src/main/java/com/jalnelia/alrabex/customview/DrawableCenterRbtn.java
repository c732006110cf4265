/*
 * A RadioButton that centres its left drawable and its text together as one block. It shifts the
 * canvas by half the spare width before the default drawing runs. Without a left drawable, it
 * draws as a plain RadioButton.
 */
package com.jalnelia.alrabex.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * TextView/Button等控件中当drawableLeft和text作为一整个整体居中
 */

public class DrawableCenterRbtn extends RadioButton {
    public DrawableCenterRbtn(Context context) {
        super(context);
    }

    public DrawableCenterRbtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterRbtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableCenterRbtn(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawableLeft = null;
        //取drawableLeft
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            // Index 0 is the left drawable. Only that one counts toward the block width.
            drawableLeft = drawables[0];//0是left，1是top，2是right,3是bottom
        }
        if (drawableLeft != null) {
            // Measures the whole text as one line.
            float textWidth = getPaint().measureText(getText().toString());

            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = drawableLeft.getIntrinsicWidth();
            // Example: text 100px, drawable 24px, padding 8px gives a block of 132px. In a
            // 300px-wide button, the shift is (300 - 132) / 2 = 84px.
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            //直接整个居中
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
        // Drawn after the translate, so the drawable and text both land at the shifted position.
        super.onDraw(canvas);
    }
}
