/*
 * A TextView for tags that adds 4dp of horizontal padding and centers its text.
 */
package com.jalnelia.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CourseCardNormalTagView extends TextView {

    public CourseCardNormalTagView(Context context) {
        this(context, null);
    }

    public CourseCardNormalTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseCardNormalTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        // AutoSizeUtils converts 4dp to pixels for the current screen. Vertical padding is forced
        // to zero, and any padding from XML is replaced because init runs after the super
        // constructor.
        setPadding(AutoSizeUtils.dp2px(context,4),0,AutoSizeUtils.dp2px(context,4),0);
        setGravity(Gravity.CENTER);
    }

}
