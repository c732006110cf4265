/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here serves.
 * A FrameLayout around one content view (the first child that is not a header or footer) with a header
 * above and a footer below it. Pulling the content down past the header's height (when the content is at
 * its top) or calling autoRefresh() starts a refresh: the refresh listener and the multi-purpose listener
 * get onRefresh. When load-more is enabled and there is more data, scrolling the content to its end, or
 * pulling it up past the footer, starts a load-more. finishRefresh / finishLoadMore close them again.
 * Load-more is off until an OnLoadMoreListener is set, unless setEnableLoadMore (or the XML attribute
 * app:srlEnableLoadMore) said otherwise; app:srlEnableRefresh works the same for refresh.
 * setDefaultRefreshHeaderCreator / setDefaultRefreshFooterCreator choose the header and footer views. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private static final float DRAG_RATE = 0.5f;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private View scrollTarget;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean noMoreData = false;
    private RefreshState state = RefreshState.None;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;

    private final int touchSlop;
    private float downY;
    private float dragStartY;
    /** 0: not dragging, 1: pulling down (refresh), -1: pulling up (load more). */
    private int dragDirection;
    private int spinner;

    private final RecyclerView.OnScrollListener endListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        Boolean refresh = readBoolean(context, attrs, "srlEnableRefresh");
        if (refresh != null) {
            enableRefresh = refresh;
        }
        Boolean loadMore = readBoolean(context, attrs, "srlEnableLoadMore");
        if (loadMore != null) {
            enableLoadMore = loadMore;
            manualLoadMore = true;
        }
    }

    /** An app-declared boolean attribute, looked up by name; null when absent. */
    private static Boolean readBoolean(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.hasValue(0) ? a.getBoolean(0, false) : null;
        } finally {
            a.recycle();
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    /* ------------------------------------------------------------ structure */

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUpChildren();
    }

    private void setUpChildren() {
        // Children beyond one header, one footer and one content are kept here but ignored,
        // whereas the library throws when the layout holds more than three children.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                if (header == null) header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                if (footer == null) footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null) {
            // With no creator set, this stub falls back to ClassicsHeader (and ClassicsFooter
            // below), whereas the library's own defaults are BezierRadarHeader and
            // BallPulseFooter.
            header = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        if (footer == null) {
            footer = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            footer.setNoMoreData(noMoreData);
        }
        if (content != null && scrollTarget == null) {
            scrollTarget = findScrollTarget(content);
            if (scrollTarget instanceof RecyclerView) {
                ((RecyclerView) scrollTarget).addOnScrollListener(endListener);
            }
        }
        applySpinner(spinner, false);
    }

    /** The content itself or its first scrollable descendant, breadth first. */
    private static View findScrollTarget(View root) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    queue.add(g.getChildAt(i));
                }
            }
        }
        return root;
    }

    private int headerHeight() {
        View v = header == null ? null : header.getView();
        int h = v == null ? 0 : v.getHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
    }

    private int footerHeight() {
        View v = footer == null ? null : footer.getView();
        int h = v == null ? 0 : v.getHeight();
        return h > 0 ? h : (int) (50 * getResources().getDisplayMetrics().density + 0.5f);
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData;
    }

    /* ------------------------------------------------------------ moving */

    /** Moves content, header and footer; positive offsets show the header, negative the footer. */
    private void applySpinner(int offset, boolean dragging) {
        spinner = offset;
        if (content != null) {
            content.setTranslationY(offset);
        }
        int hh = headerHeight();
        int fh = footerHeight();
        if (header != null) {
            View hv = header.getView();
            hv.setTranslationY(offset - hh);
            hv.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            View fv = footer.getView();
            fv.setTranslationY(fh + Math.min(offset, 0));
            fv.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }

    private void moveSpinner(int offset, boolean dragging) {
        int old = spinner;
        applySpinner(offset, dragging);
        if (offset >= 0 && (old > 0 || offset > 0)) {
            int hh = headerHeight();
            if (header != null) {
                header.onMoving(dragging, offset / (float) hh, offset, hh, hh * 3);
            }
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderMoving(header, dragging, offset / (float) hh, offset, hh, hh * 3);
            }
        }
        if (offset <= 0 && (old < 0 || offset < 0)) {
            int fh = footerHeight();
            if (footer != null) {
                footer.onMoving(dragging, -offset / (float) fh, -offset, fh, fh * 3);
            }
            if (multiPurposeListener != null) {
                multiPurposeListener.onFooterMoving(footer, dragging, -offset / (float) fh, -offset, fh, fh * 3);
            }
        }
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, old, newState);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onStateChanged(this, old, newState);
        }
    }

    private void startRefresh() {
        int hh = headerHeight();
        moveSpinner(hh, false);
        if (multiPurposeListener != null) {
            multiPurposeListener.onHeaderReleased(header, hh, hh * 3);
        }
        setState(RefreshState.Refreshing);
        if (multiPurposeListener != null) {
            multiPurposeListener.onHeaderStartAnimator(header, hh, hh * 3);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (state != RefreshState.None || !canLoadMore()) {
            return;
        }
        int fh = footerHeight();
        moveSpinner(-fh, false);
        if (multiPurposeListener != null) {
            multiPurposeListener.onFooterReleased(footer, fh, fh * 3);
        }
        setState(RefreshState.Loading);
        if (multiPurposeListener != null) {
            multiPurposeListener.onFooterStartAnimator(footer, fh, fh * 3);
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onLoadMore(this);
        }
    }

    /* ------------------------------------------------------------ touch */

    private boolean canScrollUp() {
        View v = scrollTarget != null ? scrollTarget : content;
        return v != null && v.canScrollVertically(-1);
    }

    private boolean canScrollDown() {
        View v = scrollTarget != null ? scrollTarget : content;
        return v != null && v.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && state == RefreshState.None) {
                    float dy = ev.getY() - downY;
                    if (dy > touchSlop && enableRefresh && !canScrollUp()) {
                        dragDirection = 1;
                        dragStartY = downY + touchSlop;
                    } else if (dy < -touchSlop && canLoadMore() && !canScrollDown()) {
                        dragDirection = -1;
                        dragStartY = downY - touchSlop;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return isEnabled() && state == RefreshState.None;
            case MotionEvent.ACTION_MOVE: {
                if (dragDirection == 0) {
                    return onInterceptTouchEvent(ev) || state == RefreshState.None;
                }
                // The offset grows linearly at half the finger's travel with no upper bound,
                // unlike the library, which damps a pull beyond the header or footer height so
                // that it approaches a maximum.
                int offset = (int) ((ev.getY() - dragStartY) * DRAG_RATE);
                if (dragDirection > 0) {
                    offset = Math.max(offset, 0);
                    moveSpinner(offset, true);
                    setState(offset >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    offset = Math.min(offset, 0);
                    moveSpinner(offset, true);
                    setState(-offset >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int direction = dragDirection;
                dragDirection = 0;
                if (direction > 0) {
                    if (state == RefreshState.ReleaseToRefresh && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        moveSpinner(0, false);
                        setState(RefreshState.None);
                    }
                    return true;
                } else if (direction < 0) {
                    if (state == RefreshState.ReleaseToLoad && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        state = RefreshState.None;
                        startLoadMore();
                    } else {
                        moveSpinner(0, false);
                        setState(RefreshState.None);
                    }
                    return true;
                }
                return false;
            }
            default:
                return dragDirection != 0;
        }
    }

    /* ------------------------------------------------------------ RefreshLayout */

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @NonNull
    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        manualLoadMore = true;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            if (header != null) {
                header.onFinish(this, true);
            }
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderFinish(header, true);
            }
            // Unlike the library, whose finishRefresh waits a short delay and lets the header show
            // its finished state before animating back, this stub passes through RefreshFinish to
            // None in one call and snaps the content to zero without animation.
            setState(RefreshState.RefreshFinish);
            moveSpinner(0, false);
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            if (footer != null) {
                footer.onFinish(this, true);
            }
            if (multiPurposeListener != null) {
                multiPurposeListener.onFooterFinish(footer, true);
            }
            // Load-more closes the same way, with no delay and no rebound animation, unlike the
            // library.
            setState(RefreshState.LoadFinish);
            moveSpinner(0, false);
            setState(RefreshState.None);
        }
        return this;
    }

    /** The refresh starts on the next main-loop turn (after the caller's own setup has run). */
    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        // The header jumps straight open at full height, unlike the library, which animates it
        // open and, before the layout is attached, delays the start further.
        post(new Runnable() {
            @Override
            public void run() {
                if (enableRefresh && state == RefreshState.None) {
                    setState(RefreshState.PullDownToRefresh);
                    setState(RefreshState.ReleaseToRefresh);
                    startRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!manualLoadMore && listener != null) {
            enableLoadMore = true;
        }
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }
}
