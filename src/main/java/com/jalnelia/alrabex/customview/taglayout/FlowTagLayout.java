/*
 * Turns each adapter item into a child view and places the children in wrapping rows. onMeasure
 * works out the rows that fit the available width and the size they need, and onLayout applies the
 * same wrap rule to position them. reloadData rebuilds all children and the checked map whenever
 * the adapter is set or reports a change, so manual checks are replaced by the adapter's initial
 * ones. A click goes through toggle, which updates the checked map and each view's selected state
 * by check mode, and then the OnTagClickListener is notified.
 */
package com.jalnelia.alrabex.customview.taglayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Lays out the views of a BaseAdapter as tags flowing left to right and wrapping into new rows.
 * Tags can be plain (clicks only), single-checked or multi-checked; a checked tag is
 * setSelected(true), and an adapter implementing OnInitSelectedPosition gives the initial checks.
 */
public class FlowTagLayout extends ViewGroup {
    /**
     * Check modes: NONE never checks, SINGLE keeps at most one tag checked, and MULTI toggles each
     * tag on its own.
     */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    /**
     * Gap in pixels between tags in a row and between rows, from 8dp rounded. At density 3.0,
     * 8*3+0.5 = 24.5, which truncates to 24.
     */
    private final int spacing;
    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    private BaseAdapter adapter;
    private DataSetObserver observer;
    private OnTagClickListener onTagClickListener;
    /**
     * Checked state per adapter position; reloadData rebuilds it and toggle updates it.
     */
    private final SparseBooleanArray checked = new SparseBooleanArray();

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Initial checks use the new mode only from the next reloadData, but clicks read the current
     * mode each time.
     */
    public void setTagCheckedMode(int mode) {
        this.tagCheckMode = mode;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /**
     * The observer is removed from the previous adapter first, so changes in that adapter stop
     * rebuilding this layout. Passing null clears all tags.
     */
    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null && observer != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reloadData();
                }

                @Override
                public void onInvalidated() {
                    reloadData();
                }
            };
            adapter.registerDataSetObserver(observer);
        }
        reloadData();
    }

    private void reloadData() {
        removeAllViews();
        checked.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Each item gets a fresh view with no recycling, since every child was removed above.
            final View child = adapter.getView(i, null, this);
            // In SINGLE mode only the first position the adapter reports as selected gets checked,
            // because indexOfValue(true) finds that earlier entry and blocks the rest. For
            // example, if the adapter selects 1 and 3, MULTI checks both and SINGLE checks only 1.
            boolean isChecked = tagCheckMode != FLOW_TAG_CHECKED_NONE
                    && adapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) adapter).isSelectedPosition(i)
                    && (tagCheckMode == FLOW_TAG_CHECKED_MULTI || checked.indexOfValue(true) < 0);
            checked.put(i, isChecked);
            child.setSelected(isChecked);
            addView(child);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checked state changes before the listener runs, so the listener sees the
                    // view's new selected state.
                    toggle(position, child);
                    if (onTagClickListener != null) {
                        onTagClickListener.onItemClick(FlowTagLayout.this, child, position);
                    }
                }
            });
        }
    }

    private void toggle(int position, View child) {
        if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            // Clicking the checked tag unchecks it and leaves none checked; clicking another tag
            // moves the single check to it.
            boolean wasChecked = checked.get(position);
            for (int i = 0; i < getChildCount(); i++) {
                checked.put(i, false);
                getChildAt(i).setSelected(false);
            }
            checked.put(position, !wasChecked);
            child.setSelected(!wasChecked);
        } else if (tagCheckMode == FLOW_TAG_CHECKED_MULTI) {
            boolean now = !checked.get(position);
            checked.put(position, now);
            child.setSelected(now);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every tag fits on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A tag that doesn't fit starts a new row unless the row is empty, so an oversized tag
            // still gets a row of its own. With a maximum of 300 and spacing 24, tags of 150 and
            // 120 fit (150+24+120 = 294), and a third tag of 50 wraps.
            if (lineWidth > 0 && lineWidth + spacing + cw > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + spacing;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += (lineWidth > 0 ? spacing : 0) + cw;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // Closes the last row, which the loop never flushes.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // EXACTLY keeps the given width. Otherwise the width is the widest row plus padding, which
        // resolveSize caps under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // x already carries the spacing after the previous tag, so the test below matches
        // onMeasure's, and the rows stay in step with the measured height.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            // Margins offset the tag inside its slot, and the slot width cw includes them.
            int left = x + lp.leftMargin, top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += cw + spacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    /**
     * Measuring and layout cast every child's params to MarginLayoutParams, so other params are
     * converted through generateLayoutParams.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
