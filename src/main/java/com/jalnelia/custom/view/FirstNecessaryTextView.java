/*
 * Marks a required field by putting an asterisk before any text set on the view and coloring that
 * asterisk with a span.
 */
package com.jalnelia.custom.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalnelia.custom.R;

/**
 * 自定义控件必选选项文字
 */
public class FirstNecessaryTextView extends TextView {

    public FirstNecessaryTextView(Context context) {
        this(context, null);
    }

    public FirstNecessaryTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FirstNecessaryTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Each call prepends "*", so "Name" becomes "*Name". Text that already starts with a star
        // gets a second one, and null becomes "*null" through string concatenation.
        String newText = "*" + text;

        SpannableStringBuilder spanStr = new SpannableStringBuilder(newText);

        // The span colors the star and turns off its underline; its click handler does nothing.
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_info_necessary_text,null));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        };
        // Covers index 0 to 1, the star alone; exclusive bounds keep text inserted at either edge
        // from taking the color.
        spanStr.setSpan(clickableSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        super.setText(spanStr, type);
    }
}
