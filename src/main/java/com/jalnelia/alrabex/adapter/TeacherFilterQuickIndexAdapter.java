/*
 * Feeds a quick-index side bar with the header strings of a teacher filter list and draws a bubble
 * beside the selected entry. convert yields text only for header items. getExtraRect reserves 70dp
 * by 52dp for the extra drawing. onDrawItemSelectExtra paints the bubble and an enlarged white
 * bold letter inside that space, while onDrawItemSelectBg draws nothing.
 */
package com.jalnelia.alrabex.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.jalnelia.custom.view.quickindextview.adapter.BaseQuickIndexAdapter;
import com.jalnelia.alrabex.R;
import com.jalnelia.alrabex.bean.TeacherFilterBean;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TeacherFilterQuickIndexAdapter extends BaseQuickIndexAdapter<TeacherFilterBean> {
    private Context context;
    public TeacherFilterQuickIndexAdapter(Context context, List<TeacherFilterBean> list) {
        super(list);
        // Only the application context is kept, and it is used for the dp and sp conversions while
        // drawing.
        this.context = context.getApplicationContext();
        selectBg = ResourcesCompat.getDrawable(context.getResources(),R.mipmap.image_quick_index_pop,null);
    }
    private Drawable selectBg;
    @Override
    public void onDrawItemSelectExtra(boolean isSelect, Canvas canvas, float x, float y, int position, Paint paint) {
        if(isSelect) {
            // The bubble starts at x, is 52dp wide and 52dp tall, and is centered vertically on y.
            selectBg.setBounds(((int) x), (int) (y- AutoSizeUtils.dp2px(context,52)/2), (int) (x+AutoSizeUtils.dp2px(context,52)), (int) (y+ AutoSizeUtils.dp2px(context,52)/2));
            selectBg.draw(canvas);
            paint.setTextSize(AutoSizeUtils.sp2px(context,28));
            paint.setColor(Color.parseColor("#FFFFFF"));
            paint.setFakeBoldText(true);
            // Ascent is negative, so this is the offset from the baseline to the glyph's vertical
            // middle. For example, ascent -30 and descent 8 give -11, and drawing at y+11 centers
            // the letter on y.
            float baseline = (paint.getFontMetrics().descent / 2) + (paint.getFontMetrics().ascent / 2);
            String drawText = getDrawText(position);
            // The letter is centered horizontally within the first 45dp from x, not across the
            // full 52dp of the bubble.
            canvas.drawText(drawText,(x + ((AutoSizeUtils.dp2px(context,45))-paint.measureText(drawText))/2),y-baseline,paint);

        }

    }

    @Override
    public ExtraRect getExtraRect() {
        return new ExtraRect(AutoSizeUtils.dp2px(context,70), AutoSizeUtils.dp2px(context,52));
    }

    @Override
    public void onDrawItemSelectBg(Canvas canvas, float x, float y, Paint paint) {

    }

    @Override
    public String convert(TeacherFilterBean data) {
        // The cast assumes that a header item's data is a String; non-header items return null and
        // so give no index text.
        if(data.isHeader()) {
            return (String) data.getData();
        } else {
            return null;
        }
    }
}
