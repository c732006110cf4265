/*
 * A centered, medium-weight text button styled in code, whose whole view dims to 40% opacity while
 * disabled.
 */
package com.jalnelia.custom.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.custom.R;

public class ConfirmButton extends TextView {

    public ConfirmButton(Context context) {
        this(context, null);
    }

    public ConfirmButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfirmButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The selector background is applied only when the layout gave none or just a plain color,
        // so a drawable set in XML is kept.
        Drawable drawable = getBackground();
        if (drawable == null || drawable instanceof ColorDrawable) {
            setBackgroundResource(R.drawable.confirm_bg_selector);
        }

        setTextColor(context.getResources().getColor(R.color.color_confirm_bt_text, null));
        AppUtils.setTextViewMedium(this);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Alpha applies to the whole view, text and background alike: 0.4 when disabled and 1 when
        // enabled again.
        setAlpha(enabled ? 1f : 0.4f);
    }
}
