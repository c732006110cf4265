/*
 * Draws a vertical column of text labels supplied by a BaseQuickIndexAdapter, highlights one of
 * them, and changes the highlight as the user touches or drags along the column. In onMeasure
 * every non-empty label is measured, a single cell size is taken from the largest one, and one
 * ItemPoint row per label is laid out under an optional extra area from the adapter. onDraw then
 * paints the rows that fit in the view and marks them visible. The touch handlers hit-test against
 * those same rows and pass adapter indices to OnItemTouchListener. A DataSetObserver, held only
 * while the view is attached, clears the rows and asks for a new layout when the adapter data
 * changes.
 */
package com.jalnelia.custom.view.quickindextview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalnelia.custom.view.quickindextview.adapter.BaseQuickIndexAdapter;
import com.jalnelia.custom.view.quickindextview.bean.ItemPoint;

import java.util.ArrayList;
import java.util.List;

public class QuickIndexView extends View {


    /**
     * Paint for the selected label; it is measured separately from itemTextPaint, so the selected
     * label may use a different size.
     */
    private Paint selectTextPaint;
    /**
     * Paint for unselected labels; it is also the only paint used to compute itemWidth and
     * itemHeight.
     */
    private Paint itemTextPaint;
    private Paint selectBgPaint;
    private Paint extraPaint;
    /**
     * Inner padding added to every cell's size, kept in these fields rather than passed to View
     * padding.
     */
    private int topPadding = 0;
    private int leftPadding = 0;
    private int rightPadding = 0;
    private int bottomPadding = 0;
    private final int DEFAULT_TEXT_SIZE = 10;
    private BaseQuickIndexAdapter adapter;
    /**
     * One entry per non-empty label, in adapter order; rebuilt in onMeasure and read by drawing
     * and hit-testing.
     */
    private List<ItemPoint> points;
    /**
     * Adapter index of the highlighted label, not a row index: with texts "A", "", "B" the rows
     * hold positions 0 and 2. -1 means no highlight.
     */
    private int selectPosition = -1;
    private OnItemTouchListener onItemTouchListener;
    /**
     * Non-null only while registered with the current adapter, which keeps register and unregister
     * calls paired.
     */
    private DataSetObserver dataSetObserver;
    /**
     * True from a DOWN that hits a row until UP or CANCEL; it makes MOVE and UP take part and is
     * passed to the adapter's extra drawing.
     */
    private boolean touch = false;
    /**
     * Every row gets this same width and height: the largest size found among all labels.
     */
    private float itemHeight = 0;
    private float itemWidth = 0;

    public QuickIndexView(Context context) {
        this(context, null);
    }

    public QuickIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 设置每个item文本大小
     *
     * @param size
     */
    public void setItemTextSize(float size) {
        itemTextPaint.setTextSize(size);
    }

    /**
     * 设置每个选中item文本大小
     *
     * @param size
     */
    public void setSelectTextSize(float size) {
        selectTextPaint.setTextSize(size);
    }

    /**
     * 设置每个item文本是否为中等粗体
     *
     * @param isBold
     */
    public void setItemTextMediumBold(boolean isBold) {
        itemTextPaint.setFakeBoldText(isBold);
    }


    /**
     * 设置选中item文本是否为中等粗体
     *
     * @param isBold
     */
    public void setSelectTextMediumBold(boolean isBold) {
        selectTextPaint.setFakeBoldText(isBold);
    }

    /**
     * 设置每个item文本是否为粗体
     *
     * @param isBold
     */
    public void setItemTextBold(boolean isBold) {
        // 仅切换粗体标志，保留其它标志位
        itemTextPaint.setFakeBoldText(isBold);
    }

    /**
     * 设置每个选中item文本是否为粗体
     *
     * @param isBold
     */
    public void setSelectTextBold(boolean isBold) {
        // 仅切换粗体标志，保留其它标志位
        selectTextPaint.setFakeBoldText(isBold);
    }

    /**
     * 设置每个item文本颜色
     *
     * @param color
     */
    public void setItemTextColor(int color) {
        itemTextPaint.setColor(color);

    }

    /**
     * 设置每个选中item文本颜色
     *
     * @param color
     */
    public void setSelectTextColor(int color) {
        selectTextPaint.setColor(color);
    }

    /**
     * 设置内边距
     *
     * @param left   px
     * @param top    px
     * @param right  px
     * @param bottom px
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        leftPadding = left;
        topPadding = top;
        rightPadding = right;
        bottomPadding = bottom;
    }

    /**
     * 设置滑动监听器
     *
     * @param listener
     */
    public void setOnItemTouchListener(OnItemTouchListener listener) {
        this.onItemTouchListener = listener;
    }

    /**
     * 得到当前选中位置
     *
     * @return
     */
    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * 设置当前选中位置
     *
     * @param selectPosition
     */
    public void setSelectPosition(int selectPosition) {
        // The listener is not notified here, and the redraw is skipped when there is no adapter.
        if (this.selectPosition != selectPosition) {
            this.selectPosition = selectPosition;
            if (adapter != null)
                invalidate();
        }

    }

    /**
     * 得到当前适配器
     *
     * @return
     */
    public BaseQuickIndexAdapter getAdapter() {
        return adapter;
    }

    /**
     * 设置适配器
     *
     * @param adapter
     */
    public void setAdapter(BaseQuickIndexAdapter adapter) {
        // The old adapter is unregistered before the swap so it no longer triggers layouts on this
        // view.
        if (this.adapter != null && dataSetObserver != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
            dataSetObserver = null;
        }
        this.adapter = adapter;
        // Registration waits for a window token; onAttachedToWindow registers later if the view is
        // not attached yet.
        if (adapter != null && getWindowToken() != null)
            adapter.registerDataSetObserver(dataSetObserver = new QuickIndexDataObserver());
        // Setting or replacing an adapter asks for layout so rows and size are rebuilt from the new data.
        requestLayout();
        invalidate();
    }

    /**
     * 初始化item宽高，计算最大宽高
     */
    private void initItemWidthHeightAndGetMax() {
        // Both sizes are reset first because getMaxItemWidthAndHeight only ever grows them with
        // Math.max.
        itemWidth = 0;
        itemHeight = 0;
        //得到所有item中间宽高更新以最大的覆盖
        getMaxItemWidthAndHeight(itemTextPaint);
        //得到所有足够的内容区间
        getAllValidPoints();
    }

    /**
     * 得到所有item中间宽高更新以最大的覆盖
     *
     * @param paint
     */
    private void getMaxItemWidthAndHeight(Paint paint) {
        if (adapter != null) {
            int count = adapter.getItemCount();
            for (int i = 0; i < count; ++i) {
                String text = adapter.getDrawText(i);
                // Empty labels add no size and get no row, so they can never be drawn or selected.
                if (!TextUtils.isEmpty(text)) {
                    // Example: a label 12px wide with left and right padding of 4 gives a cell
                    // width of 20.
                    float itemTempWidth = paint.measureText(text) + leftPadding + rightPadding;
                    // The height depends only on the paint, so it is the same for every label, but
                    // padding makes it larger than the text.
                    float itemTempHeight = (float) getTextHeight(paint) + topPadding + bottomPadding;
                    itemWidth = Math.max(itemWidth, itemTempWidth);
                    itemHeight = Math.max(itemHeight, itemTempHeight);
                }
            }
        }
    }

    /**
     * 得到文本高度
     *
     * @param paint
     */
    public int getTextHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Full line height from top to bottom, truncated to int.
        return (int) (metrics.bottom - metrics.top);
    }

    /**
     * 得到所有足够的内容区间
     */
    private void getAllValidPoints() {
        if (adapter != null) {
            // Rows are rebuilt from scratch, so the list always matches the current adapter data.
            points.clear();
            BaseQuickIndexAdapter.ExtraRect extraRect = adapter.getExtraRect();
            float extraRectWidth = extraRect.getWidth();
            float extraTextHeightTot = extraRect.getHeight();
            int count = adapter.getItemCount();
            int position = 0;
            // When the extra area is taller than one cell, rows are shifted down by half the
            // difference: extra height 40 and itemHeight 20 give an offset of 10, so the first row
            // spans 10 to 30 and the second 30 to 50.
            float extraOffset = extraTextHeightTot - itemHeight > 0 ? (extraTextHeightTot - itemHeight) / 2.0F : 0;
            for (int i = 0; i < count; ++i) {
                String text = adapter.getDrawText(i);
                if (!TextUtils.isEmpty(text)) {
                    if (points.size() > position) { //原有ItemPoint复用
                        ItemPoint item = points.get(position);
                        // All rows start right of the extra area's width and share the same cell
                        // width.
                        item.setLeft(extraRectWidth);
                        item.setTop(position * itemHeight + extraOffset);
                        item.setRight(extraRectWidth + itemWidth);
                        item.setBottom(itemHeight * (position + 1) + extraOffset);
                        item.setText(text);
                        item.setPosition(i);
                        item.setInVisibleArea(false);
                    } else { //新建ItemPoint
                        ItemPoint item = new ItemPoint(extraRectWidth, position * itemHeight + extraOffset,
                                extraRectWidth + itemWidth, itemHeight * (position + 1) + extraOffset, i, text);
                        points.add(item);
                    }
                    // Only counts non-empty labels, so rows stay contiguous even when the adapter
                    // has empty entries.
                    position++;
                }
            }
        }
    }

    public QuickIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        selectTextPaint = new Paint();
        selectTextPaint.setAntiAlias(true);
        // Both text paints start at 10sp converted to pixels; the setters can override this later.
        selectTextPaint.setTextSize(sp2px(DEFAULT_TEXT_SIZE));

        itemTextPaint = new Paint();
        itemTextPaint.setAntiAlias(true);
        itemTextPaint.setTextSize(sp2px(DEFAULT_TEXT_SIZE));

        selectBgPaint = new Paint();
        selectBgPaint.setAntiAlias(true);

        extraPaint = new Paint();
        extraPaint.setAntiAlias(true);

        points = new ArrayList<>();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points != null && adapter != null) {
            float extraRectHeight = adapter.getExtraRect().getHeight();
            for (int i = 0; i < points.size(); ++i) {
                ItemPoint item = points.get(i);
                float itemBottom = item.getBottom();
                // The same top offset used in getAllValidPoints, added again so the check below
                // leaves the same margin below the last row.
                float baseOffsetY = extraRectHeight - itemHeight > 0 ? (extraRectHeight - itemHeight) / 2.0F : 0;
                // With 3 rows of 20 and offset 10, the last bottom is 70 and the check is 80
                // against the view height, which equals the measured height 3*20 + 2*10. Later
                // rows are skipped and stay marked invisible.
                if (itemBottom + baseOffsetY > getHeight()) //超过view区域，直接退出
                    return;
                // Marks the row as reachable by MOVE and UP hit-testing in
                // getEventYEquivalentPosition.
                item.setInVisibleArea(true);
                // x and y are the centre of the cell, because right and bottom are offset by half
                // the cell size.
                float x = Math.abs(item.getRight() - itemWidth / 2.0F);
                float y = Math.abs(item.getBottom() - itemHeight / 2.0F);
                String text = item.getText();
                if (selectPosition == item.getPosition()) {
                    //先绘制扩展矩形
                    adapter.onDrawItemSelectExtra(touch, canvas, 0, y, selectPosition, extraPaint);
                    //在固定位置绘制背景
                    adapter.onDrawItemSelectBg(canvas, x, y, selectBgPaint);
                    float fontLength = selectTextPaint.measureText(text);
                    Paint.FontMetrics fontMetrics = selectTextPaint.getFontMetrics();
                    // Half of ascent plus descent; ascent is negative, so with ascent -20 and
                    // descent 5 this is -7.5. Drawing at y + 7.5 centres the glyphs on y.
                    final float fontTotalHeight = fontMetrics.ascent / 2 + fontMetrics.descent / 2;
                    canvas.drawText(text, x - fontLength / 2, y - fontTotalHeight, selectTextPaint);
                } else {
                    Paint.FontMetrics fontMetrics = itemTextPaint.getFontMetrics();
                    final float fontTotalHeight = fontMetrics.ascent / 2 + fontMetrics.descent / 2;
                    canvas.drawText(text, x - itemTextPaint.measureText(text) / 2, y - fontTotalHeight, itemTextPaint);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //初始化所有文本位置，生成points
        if (adapter != null) {
            //初始化绘制所需要的itemWidth、itemHeight
            initItemWidthHeightAndGetMax();
            //设置view大小
            int[] size = getViewWidthAndHeight();
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            // Width ignores the spec, and height is capped at the spec size unless the mode is
            // unspecified. Rows beyond that height are cut off by the check in onDraw.
            setMeasuredDimension(size[0], heightMode == MeasureSpec.UNSPECIFIED ? size[1] : Math.min(size[1], heightSize));
        } else {
            // With no adapter there are no rows to size, so the default View measuring is used.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public int[] getViewWidthAndHeight() {
        int[] size = new int[2];
        if (adapter != null) {
            BaseQuickIndexAdapter.ExtraRect extraRect = adapter.getExtraRect();
            float extraRectHeight = extraRect.getHeight();
            // Width covers the extra area plus one cell; for example 0 + 30 gives 30.
            size[0] = (int) (extraRect.getWidth() + itemWidth);
            // Height covers all rows plus the extra area's overhang above and below: 3 rows of 20
            // with extra height 40 give 60 + 20 = 80.
            size[1] = (int) (points.size() * itemHeight + (extraRectHeight - itemHeight > 0 ? extraRectHeight - itemHeight : 0));
        }
        return size;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN needs both x and y inside a row, so a touch in the extra area starts
                // nothing.
                int touchPosition = getTouchTargetViewPosition(event);
                if (touchPosition != -1) {
                    if (onItemTouchListener != null)
                        onItemTouchListener.onItemTouch(touchPosition);
                    touch = true;
                    selectPosition = touchPosition;
                    invalidate();
                    // Returning true here is what makes the view receive the MOVE and UP events
                    // that follow.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touch) {
                    // During a drag only y matters, so a finger that slides sideways out of the
                    // column still changes the selection.
                    int movePosition = getEventYEquivalentPosition(event);
                    // The listener fires only when the row under the finger changes, not on every
                    // move.
                    if (movePosition != -1 && movePosition != selectPosition) {
                        if (onItemTouchListener != null)
                            onItemTouchListener.onItemTouch(movePosition);
                        selectPosition = movePosition;
                        invalidate();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touch) {
                    // Cleared before invalidate so the redraw passes touch false to the adapter's
                    // extra drawing; the selection stays where the finger lifted.
                    touch = false;
                    int upPosition = getEventYEquivalentPosition(event);
                    if (upPosition != -1 && upPosition != selectPosition) {
                        if (onItemTouchListener != null)
                            onItemTouchListener.onItemTouch(upPosition);
                        selectPosition = upPosition;
                    }
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (touch) {
                    // CANCEL keeps the current selection and only ends the touched state.
                    touch = false;
                    invalidate();
                    return true;
                }
                break;
            default:
        }
        return super.onTouchEvent(event);
    }

    /**
     * 得到当前Y触点在可显示item中有效的上下border中的position
     *
     * @param event
     * @return
     */
    private int getEventYEquivalentPosition(MotionEvent event) {
        // Scans rows top to bottom; on a shared border such as y 30 between 10–30 and 30–50, the
        // upper row wins.
        if (points != null && points.size() > 0) {
            float y = event.getY();
            for (int i = 0; i < points.size(); ++i) {
                ItemPoint item = points.get(i);
                if (y >= item.getTop() && y <= item.getBottom()) {
                    // A band that matches a row which did not fit on screen ends the search with
                    // -1 instead of checking later rows.
                    if (item.isInVisibleArea())
                        return item.getPosition();
                    break;
                }
            }
        }
        return -1;
    }

    /**
     * 得到当前触点位于可显示区域item的实际position
     *
     * @param event
     * @return
     */
    private int getTouchTargetViewPosition(MotionEvent event) {
        if (points != null && points.size() > 0) {
            float x = event.getX();
            float y = event.getY();
            for (int i = 0; i < points.size(); ++i) {
                ItemPoint item = points.get(i);
                // Unlike the y-only lookup, this does not check visibility, and it returns the
                // adapter index stored in the row.
                if (x >= item.getLeft() && x <= item.getRight() && y >= item.getTop() && y <= item.getBottom())
                    return item.getPosition();
            }
        }
        return -1;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check on the observer stops a second registration when setAdapter already
        // registered one.
        if (adapter != null && dataSetObserver == null)
            adapter.registerDataSetObserver(dataSetObserver = new QuickIndexDataObserver());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters so a detached view is not relaid out by adapter changes; the observer is
        // created again on the next attach.
        if (adapter != null && dataSetObserver != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
            dataSetObserver = null;
        }
    }

    class QuickIndexDataObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            //清空无效的数据
            if (points != null) {
                // Until the next onMeasure rebuilds them, onDraw draws nothing and touches find no
                // row.
                points.clear();
            }
            requestLayout();
        }
    }

    public float dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adds 0.5 so that a later cast to int rounds to the nearest pixel.
        return dp * scale + 0.5f;
    }

    public float sp2px(float spValue) {
        // Uses scaledDensity, so label size follows the user's font-scale setting.
        return spValue * getResources().getDisplayMetrics().scaledDensity;
    }

    public interface OnItemTouchListener {
        /**
         * Receives the adapter index of the label touched or dragged onto.
         */
        void onItemTouch(int position);
    }

}
