/* Stand-in for BadgeView (q.rorbin.badgeview), which no registry here serves: bindTarget puts a badge on
 * the target view's overlay (the view tree is left as it is) and draws the badge number in a rounded
 * pill at the chosen corner. 0 hides the badge, a negative number shows a plain dot, above 99 shows "99+". */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

public class QBadgeView extends View {
    private View target;
    private int badgeNumber;
    private int gravity = Gravity.END | Gravity.TOP;
    private int backgroundColor = 0xFFE84E40;
    private int textColor = Color.WHITE;
    private float textSize;
    private float padding;
    private boolean showShadow = true;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF pill = new RectF();

    private final Drawable badgeDrawable = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            drawBadge(canvas, getBounds());
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    private final OnLayoutChangeListener layoutListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            badgeDrawable.setBounds(0, 0, right - left, bottom - top);
        }
    };

    public QBadgeView(Context context) {
        super(context);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, context.getResources().getDisplayMetrics());
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
    }

    /**
     * The library's bindTarget throws IllegalStateException for a null view, and it and the
     * library's setters return its Badge interface. This stub instead treats null as unbinding
     * from the previous target, and every method here returns QBadgeView.
     */
    public QBadgeView bindTarget(View targetView) {
        if (target != null) {
            target.getOverlay().remove(badgeDrawable);
            target.removeOnLayoutChangeListener(layoutListener);
        }
        target = targetView;
        if (target != null) {
            badgeDrawable.setBounds(0, 0, target.getWidth(), target.getHeight());
            target.getOverlay().add(badgeDrawable);
            target.addOnLayoutChangeListener(layoutListener);
            target.invalidate();
        }
        return this;
    }

    public View getTargetView() {
        return target;
    }

    public QBadgeView setBadgeNumber(int number) {
        badgeNumber = number;
        refresh();
        return this;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    /** The text drawn, or null while the badge is hidden or a dot. */
    public String getBadgeText() {
        if (badgeNumber <= 0) {
            return null;
        }
        return badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    /**
     * The library's setBadgeGravity throws IllegalStateException unless the value is one of its
     * supported corner, edge or centre combinations. This stub stores any value, and drawBadge
     * then places unrecognised horizontal bits at the right edge and unrecognised vertical bits at
     * the top.
     */
    public QBadgeView setBadgeGravity(int gravity) {
        this.gravity = gravity;
        refresh();
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        backgroundColor = color;
        refresh();
        return this;
    }

    public QBadgeView setBadgeTextColor(int color) {
        textColor = color;
        refresh();
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        textSize = isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size;
        refresh();
        return this;
    }

    public QBadgeView setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, getResources().getDisplayMetrics()) : padding;
        refresh();
        return this;
    }

    public QBadgeView setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        refresh();
        return this;
    }

    private void refresh() {
        if (target != null) {
            target.invalidate();
        }
    }

    private void drawBadge(Canvas canvas, Rect bounds) {
        if (badgeNumber == 0 || bounds.isEmpty()) {
            return;
        }
        String text = getBadgeText();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float height = text == null ? padding * 2 : textHeight + padding;
        float width = text == null ? height : Math.max(height, textPaint.measureText(text) + padding * 2);
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        float left;
        if (horizontal == Gravity.LEFT) {
            left = bounds.left;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            left = bounds.centerX() - width / 2;
        } else {
            left = bounds.right - width;
        }
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float top;
        if (vertical == Gravity.BOTTOM) {
            top = bounds.bottom - height;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            top = bounds.centerY() - height / 2;
        } else {
            top = bounds.top;
        }
        pill.set(left, top, left + width, top + height);
        bgPaint.setColor(backgroundColor);
        if (showShadow) {
            bgPaint.setShadowLayer(padding / 2, 0, padding / 4, 0x33000000);
        } else {
            bgPaint.clearShadowLayer();
        }
        canvas.drawRoundRect(pill, height / 2, height / 2, bgPaint);
        if (text != null) {
            canvas.drawText(text, pill.centerX(), pill.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }
}
