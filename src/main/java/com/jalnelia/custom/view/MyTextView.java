/*
 * A text view that can load a font and medium weight from XML, and can show a label whose first
 * character carries a background span. Both span setters share one StringBuilder and one span,
 * each created on first use. The span is built only once, so whichever setter runs first picks its
 * constructor arguments, and later calls reuse it.
 */
package com.jalnelia.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalnelia.base.BaseApplication;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.custom.R;
import com.jalnelia.custom.view.span.BackGroundSpan;
import com.jalnelia.custom.view.span.TitleSeasonSpan;

public class MyTextView extends AppCompatTextView {

    /**
     * Created by the first setSeasonText or setSubjectText call and kept for the view's lifetime.
     * The drawable and type passed to setSubjectText matter only if that call is the one that
     * creates it.
     */
    private BackGroundSpan backGroundSpan;

    /**
     * Reusable buffer that each setter empties before appending, so no text carries over between
     * calls.
     */
    private StringBuilder builder;

    public MyTextView(Context context) {
        this(context, null);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTextView);
        String fontsPath = typedArray.getString(R.styleable.MyTextView_fontsPath);
        boolean isMediumBold = typedArray.getBoolean(R.styleable.MyTextView_mediumBold, false);
        typedArray.recycle();

        // Unlike MoneyTextView there is no default font: with no fontsPath, the inherited typeface
        // stays.
        if (!TextUtils.isEmpty(fontsPath)) {
            Typeface typeFace = BaseApplication.getTypeFace(fontsPath);
            if (typeFace != null) {
                setTypeface(typeFace);
            }
        }

        if (isMediumBold) {
            AppUtils.setTextViewMedium(this);
        }

    }

    /**
     * Lets code switch the weight after inflation, overriding the mediumBold attribute.
     */
    public void setMedium(boolean isMedium) {
        if (isMedium) {
            AppUtils.setTextViewMedium(this);
        } else {
            AppUtils.cleanTextViewMedium(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * 绘制带自定义类型的背景
     */
    public void setDefaultSeasonText(String season, String seasonNumber) {
        setSeasonText(season, seasonNumber);
    }

    /**
     * 绘制带自定义类型的背景
     */
    public void setDefaultSeasonText(String season, String seasonNumber, Drawable imageDrawable) {
       setSeasonText(season, seasonNumber);
    }

    public void setSeasonText(String season, String seasonNumber) {
        if (builder == null) {
            builder = new StringBuilder();
        }

        if (backGroundSpan == null) {
            backGroundSpan = new TitleSeasonSpan(getContext());
        }

        builder.delete(0, builder.length());

        // With a season, "S" and "3" become "S3" and the span covers index 0 to 1, the first
        // character only, so a season "AB" styles just "A". A null seasonNumber would be appended
        // as "null". With no season, seasonNumber is shown as plain text with no span.
        if (!TextUtils.isEmpty(season)) {
            builder.append(season);
            builder.append(seasonNumber);

            SpannableString spannableString = new SpannableString(builder.toString());
            // INCLUSIVE_EXCLUSIVE lets text inserted at the start join the span, while text after
            // the first character stays outside it.
            spannableString.setSpan(backGroundSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            setText(spannableString);
        } else {
            setText(seasonNumber);
        }

    }

    public void setSubjectText(String subject, String title, Drawable imageDrawable, int spanResourceType) {
        if (builder == null) {
            builder = new StringBuilder();
        }

        if (backGroundSpan == null) {
            // The arguments are used only when no span exists yet; if setSeasonText ran first,
            // imageDrawable and spanResourceType have no effect here.
            backGroundSpan = new TitleSeasonSpan(getContext(), imageDrawable, spanResourceType);
        }

        builder.delete(0, builder.length());

        // Same layout as setSeasonText: subject and title are joined and the span marks the first
        // character. An empty subject shows the title unstyled.
        if (!TextUtils.isEmpty(subject)) {
            builder.append(subject);
            builder.append(title);

            SpannableString spannableString = new SpannableString(builder.toString());
            spannableString.setSpan(backGroundSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            setText(spannableString);
        } else {
            setText(title);
        }
    }

}
