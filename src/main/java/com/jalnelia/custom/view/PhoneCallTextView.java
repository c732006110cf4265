/*
 * A text view that dials its own text when tapped and can show that text underlined.
 */
package com.jalnelia.custom.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jalnelia.base.utils.PhoneCallUtils;

public class PhoneCallTextView extends TextView {

    public PhoneCallTextView(Context context) {
        this(context, null);
    }

    public PhoneCallTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneCallTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The text is read at click time, so whatever is showing then is what gets dialed; empty
        // text makes the tap do nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(getText().toString())) {
                    PhoneCallUtils.callPhone(getContext(), getText().toString());
                }
            }
        });
    }

    /**
     * This String overload underlines the full length of non-empty text. For null or empty input
     * it returns without touching the view, so the old text stays. CharSequence arguments go to
     * TextView's own setText and get no underline.
     */
    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new UnderlineSpan(), 0, text.length(), 0);

            setText(spannableString);
        }
    }
}
