/*
 * A text view for amounts that always looks up a custom font, using a DIN Medium asset when the
 * layout names none, and can apply medium weight.
 */
package com.jalnelia.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalnelia.base.BaseApplication;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.custom.R;

public class MoneyTextView extends AppCompatTextView {

    public MoneyTextView(Context context) {
        this(context, null);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoneyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Reads the MyTextView attributes, so this view accepts fontsPath and mediumBold in XML as
        // well. The array is recycled as soon as both values are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTextView);
        String fontsPath = typedArray.getString(R.styleable.MyTextView_fontsPath);
        boolean isMediumBold = typedArray.getBoolean(R.styleable.MyTextView_mediumBold, false);
        typedArray.recycle();

        if (TextUtils.isEmpty(fontsPath)) {
            fontsPath = "fonts/DIN-Medium.otf";
        }
        // If the lookup returns null, the inherited typeface stays in place and no error is
        // raised.
        Typeface typeFace = BaseApplication.getTypeFace(fontsPath);
        if (typeFace != null) {
            setTypeface(typeFace);
        }

        // mediumBold defaults to false when the attribute is absent, so weight is only changed
        // when the layout asks for it.
        if (isMediumBold) {
            AppUtils.setTextViewMedium(this);
        }
    }
}
