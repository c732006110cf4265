/*
 * Presets BackGroundSpan for a title badge: an 18dp square background, no left margin, a 5dp right
 * margin, a 2dp top margin and 12sp text, so each badge reserves 23dp of line width. The three
 * constructors differ only in whether the drawable and the text colour come from resources or from
 * the caller.
 */
package com.jalnelia.custom.view.span;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalnelia.custom.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TitleSeasonSpan extends BackGroundSpan {

    public TitleSeasonSpan(Context context) {
        super(AutoSizeUtils.dp2px(context, 18), AutoSizeUtils.dp2px(context, 18), 0, AutoSizeUtils.dp2px(context, 5), AutoSizeUtils.sp2px(context, 12), context.getResources().getColor(R.color.new_color_course_card_season_text), AutoSizeUtils.dp2px(context, 2), context.getResources().getDrawable(R.drawable.course_season_bg));
    }

    public TitleSeasonSpan(Context context,Drawable drawable) {
        super(AutoSizeUtils.dp2px(context, 18), AutoSizeUtils.dp2px(context, 18), 0, AutoSizeUtils.dp2px(context, 5), AutoSizeUtils.sp2px(context, 12), context.getResources().getColor(R.color.new_color_course_card_season_text), AutoSizeUtils.dp2px(context, 2), drawable);
    }
    public TitleSeasonSpan(Context context,Drawable drawable,int textColor) {
        super(AutoSizeUtils.dp2px(context, 18), AutoSizeUtils.dp2px(context, 18), 0, AutoSizeUtils.dp2px(context, 5), AutoSizeUtils.sp2px(context, 12), textColor, AutoSizeUtils.dp2px(context, 2), drawable);
    }

}
