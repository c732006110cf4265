/* Stand-in for ShadowLayout (com.lihang), which no registry here serves: a FrameLayout that paints a
 * rounded background with a soft shadow around it. The shadow takes shadowLimit of padding on each
 * side (none on top when the top shadow is hidden). XML attributes, declared in res/values/stubs_attrs.xml:
 * app:hl_cornerRadius, app:hl_shadowLimit, app:hl_shadowColor, app:hl_shadowHiddenTop,
 * app:hl_layoutBackground. */
package com.lihang;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float cornerRadius;
    private float shadowLimit;
    private int shadowColor = 0x2A333333;
    private int backgroundColor = Color.WHITE;
    private boolean shadowHiddenTop;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        if (attrs != null) {
            TypedArray a = attr(context, attrs, "hl_cornerRadius");
            if (a != null) { cornerRadius = a.getDimension(0, 0); a.recycle(); }
            a = attr(context, attrs, "hl_shadowLimit");
            if (a != null) { shadowLimit = a.getDimension(0, 0); a.recycle(); }
            a = attr(context, attrs, "hl_shadowColor");
            if (a != null) { shadowColor = a.getColor(0, shadowColor); a.recycle(); }
            a = attr(context, attrs, "hl_layoutBackground");
            if (a != null) { backgroundColor = a.getColor(0, backgroundColor); a.recycle(); }
            a = attr(context, attrs, "hl_shadowHiddenTop");
            if (a != null) { shadowHiddenTop = a.getBoolean(0, false); a.recycle(); }
        }
        applyPadding();
    }

    /** One app-declared attribute, looked up by name; null when undeclared or not set. */
    private static TypedArray attr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (!a.hasValue(0)) {
            a.recycle();
            return null;
        }
        return a;
    }

    private void applyPadding() {
        int limit = (int) shadowLimit;
        setPadding(limit, shadowHiddenTop ? 0 : limit, limit, limit);
    }

    /** Corner radius in pixels. */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    /** true: no shadow (and no shadow padding) along the top edge. */
    public void setShadowHiddenTop(boolean shadowHiddenTop) {
        this.shadowHiddenTop = shadowHiddenTop;
        applyPadding();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(shadowLimit, shadowHiddenTop ? 0 : shadowLimit, getWidth() - shadowLimit, getHeight() - shadowLimit);
        paint.setColor(backgroundColor);
        if (shadowLimit > 0) {
            paint.setShadowLayer(shadowLimit / 2f, 0, 0, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        super.onDraw(canvas);
    }
}
