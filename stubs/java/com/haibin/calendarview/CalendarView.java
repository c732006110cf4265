/* Stand-in for CalendarView (com.haibin.calendarview), which no registry here serves. A vertical layout of the week
 * bar and a grid of days, drawn by the month view (or, with cv_show_mode="week", the week view) whose classes the XML
 * names (attrs in res/values/stubs_calendarview.xml). Days marked with setSchemeDate carry their scheme; a tapped day
 * is selected unless the intercept listener refuses it; a horizontal swipe or scrollToNext/Pre turns the month (a week
 * in week mode), reporting onMonthChange first and then the day selected in the new month. */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalnelia.alrabex.R;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    /**
     * This stub fixes the reachable years at 1900 to 2099 and reads no attribute for them, unlike
     * the library, which takes its year range from XML attributes; moveTo reports any other year
     * through onCalendarOutOfRange.
     */
    private static final int MIN_YEAR = 1900, MAX_YEAR = 2099;

    public interface OnMonthChangeListener {
        /** month is 1 to 12. */
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        /** True keeps the day from being selected. */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private final WeekBar mWeekBar;
    private final BaseView mDayView;
    private final boolean mWeekMode;
    /** 1 Sunday, 2 Monday, 7 Saturday. */
    private final int mWeekStart;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private int mShowYear, mShowMonth;
    private Calendar mSelected;
    /** A day of the week shown in week mode. */
    private Calendar mAnchor;
    /** Counts selections, so a listener that selects during onMonthChange keeps its choice. */
    private int mSelectCount;
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarSelectListener mSelectListener;
    private OnCalendarInterceptListener mInterceptListener;
    private float mDownX, mDownY;
    private boolean mSwiping;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        mWeekMode = a.getInt(R.styleable.CalendarView_cv_show_mode, 0) == 1;
        mWeekStart = a.getInt(R.styleable.CalendarView_cv_week_start, 1);
        String barClass = a.getString(R.styleable.CalendarView_cv_week_bar_view);
        String viewClass = a.getString(mWeekMode ? R.styleable.CalendarView_cv_week_view : R.styleable.CalendarView_cv_month_view);
        int itemHeight = a.getDimensionPixelSize(R.styleable.CalendarView_cv_item_height, dp(56));
        int barHeight = a.getDimensionPixelSize(R.styleable.CalendarView_cv_week_bar_height, dp(40));
        float textSize = a.getDimension(R.styleable.CalendarView_cv_day_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        int curMonthColor = a.getColor(R.styleable.CalendarView_cv_current_month_text_color, 0xFF333333);
        int otherMonthColor = a.getColor(R.styleable.CalendarView_cv_other_month_text_color, 0xFFCCCCCC);
        int curDayColor = a.getColor(R.styleable.CalendarView_cv_current_day_text_color, 0xFFFF5722);
        int selectTextColor = a.getColor(R.styleable.CalendarView_cv_selected_text_color, 0xFFFFFFFF);
        int selectedColor = a.getColor(R.styleable.CalendarView_cv_selected_theme_color, 0xFF2196F3);
        int schemeColor = a.getColor(R.styleable.CalendarView_cv_scheme_theme_color, 0xFFFF0000);
        a.recycle();

        mWeekBar = barClass == null ? new WeekBar(context) : (WeekBar) create(barClass, context);
        if (viewClass == null) {
            throw new IllegalStateException("CalendarView needs " + (mWeekMode ? "cv_week_view" : "cv_month_view"));
        }
        mDayView = (BaseView) create(viewClass, context);
        mDayView.setup(this, itemHeight, textSize, curMonthColor, otherMonthColor, curDayColor, selectTextColor,
                selectedColor, schemeColor);
        addView(mWeekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        addView(mDayView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        java.util.Calendar now = java.util.Calendar.getInstance();
        mSelected = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        mAnchor = mSelected;
        mShowYear = mSelected.getYear();
        mShowMonth = mSelected.getMonth();
        rebuild();
        mWeekBar.onWeekStartChange(mWeekStart);
        mWeekBar.onDateSelected(mSelected, mWeekStart, false);
    }

    private static Object create(String className, Context context) {
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CalendarView cannot create " + className, e);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** The day (year, month 1-12, day; rolled over when out of range) with its weekday, today flag and scheme. */
    private Calendar day(int year, int month, int dayOfMonth) {
        GregorianCalendar g = new GregorianCalendar(year, month - 1, dayOfMonth);
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar c = new Calendar();
        c.setYear(g.get(java.util.Calendar.YEAR));
        c.setMonth(g.get(java.util.Calendar.MONTH) + 1);
        c.setDay(g.get(java.util.Calendar.DAY_OF_MONTH));
        c.setWeek(g.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        c.setCurrentDay(c.getYear() == now.get(java.util.Calendar.YEAR)
                && c.getMonth() == now.get(java.util.Calendar.MONTH) + 1
                && c.getDay() == now.get(java.util.Calendar.DAY_OF_MONTH));
        c.setCurrentMonth(c.getYear() == mShowYear && c.getMonth() == mShowMonth);
        Calendar scheme = mSchemes.get(c.toString());
        if (scheme != null) {
            c.setScheme(scheme.getScheme() == null ? "" : scheme.getScheme());
            c.setSchemeColor(scheme.getSchemeColor());
        }
        return c;
    }

    private static int monthDays(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Rebuilds the shown days (whole rows) from the shown month or week, the schemes and today. */
    private void rebuild() {
        Calendar first = mWeekMode ? mAnchor : day(mShowYear, mShowMonth, 1);
        int offset = (first.getWeek() + 1 - mWeekStart + 7) % 7;
        int count = mWeekMode ? 7 : (offset + monthDays(mShowYear, mShowMonth) + 6) / 7 * 7;
        List<Calendar> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(day(first.getYear(), first.getMonth(), first.getDay() - offset + i));
        }
        if (mSelected != null) mSelected = day(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay());
        mDayView.setItems(items);
    }

    /** Shows the month of the day (firing onMonthChange if it is another one), then selects the day. */
    private void moveTo(int year, int month, int dayOfMonth, boolean isClick) {
        if (year < MIN_YEAR || year > MAX_YEAR) {
            if (mSelectListener != null) mSelectListener.onCalendarOutOfRange(day(year, month, dayOfMonth));
            return;
        }
        Calendar target = day(year, month, Math.max(1, Math.min(dayOfMonth, monthDays(year, month))));
        int count = ++mSelectCount;
        if (target.getYear() != mShowYear || target.getMonth() != mShowMonth || mWeekMode) {
            boolean monthChanged = target.getYear() != mShowYear || target.getMonth() != mShowMonth;
            mShowYear = target.getYear();
            mShowMonth = target.getMonth();
            mAnchor = target;
            rebuild();
            if (monthChanged && mMonthChangeListener != null) {
                mMonthChangeListener.onMonthChange(mShowYear, mShowMonth);
                if (count != mSelectCount) return;
            }
        }
        select(day(target.getYear(), target.getMonth(), target.getDay()), isClick);
    }

    private void select(Calendar target, boolean isClick) {
        if (mInterceptListener != null && mInterceptListener.onCalendarIntercept(target)) {
            mInterceptListener.onCalendarInterceptClick(target, isClick);
            return;
        }
        mSelected = target;
        mDayView.invalidate();
        mWeekBar.onDateSelected(target, mWeekStart, isClick);
        if (mSelectListener != null) mSelectListener.onCalendarSelect(target, isClick);
    }

    /** A tap on a shown day. */
    void onDayClick(Calendar calendar) {
        if (mInterceptListener != null && mInterceptListener.onCalendarIntercept(calendar)) {
            mInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        moveTo(calendar.getYear(), calendar.getMonth(), calendar.getDay(), true);
    }

    /** Shows the month of the date (month 1-12) and selects the date. */
    public void scrollToCalendar(int year, int month, int day) {
        moveTo(year, month, day, false);
    }

    /** Next month (selecting today there, else its first day); next week in week mode. */
    public void scrollToNext(boolean smoothScroll) {
        // smoothScroll is ignored here, and in scrollToPre, so the grid changes at once; the
        // library animates the turn when it is true.
        turn(1);
    }

    public void scrollToPre(boolean smoothScroll) {
        turn(-1);
    }

    private void turn(int step) {
        if (mWeekMode) {
            Calendar base = mSelected != null ? mSelected : mAnchor;
            Calendar d = day(base.getYear(), base.getMonth(), base.getDay() + 7 * step);
            moveTo(d.getYear(), d.getMonth(), d.getDay(), false);
            return;
        }
        Calendar first = day(mShowYear, mShowMonth + step, 1);
        java.util.Calendar now = java.util.Calendar.getInstance();
        boolean thisMonth = first.getYear() == now.get(java.util.Calendar.YEAR)
                && first.getMonth() == now.get(java.util.Calendar.MONTH) + 1;
        moveTo(first.getYear(), first.getMonth(), thisMonth ? now.get(java.util.Calendar.DAY_OF_MONTH) : 1, false);
    }

    /** Marks the days in the map (keyed by Calendar.toString, the day's yyyyMMdd); null clears the marks. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) {
            // This stub keys each mark by its value's toString, ignores the map's own keys and
            // copies the entries; the library keeps the map it is given and looks days up by its
            // keys, so a mark filed under a key unlike its day, or a later change to the caller's
            // map, shows differently there.
            for (Calendar c : schemes.values()) {
                if (c != null) mSchemes.put(c.toString(), c);
            }
        }
        rebuild();
    }

    public void clearSchemeDate() {
        setSchemeDate(null);
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = e.getX();
            mDownY = e.getY();
            mSwiping = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(e.getX() - mDownX);
            mSwiping = dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() * 2 && dx > Math.abs(e.getY() - mDownY);
        }
        return mSwiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownX = e.getX();
            mDownY = e.getY();
        } else if (action == MotionEvent.ACTION_UP) {
            // This stub turns only when the finger lifts after a mostly sideways move of more than
            // twice the touch slop, and nothing moves during the drag; the library's pager follows
            // the finger and settles on a page.
            float dx = e.getX() - mDownX;
            if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop() * 2 && Math.abs(dx) > Math.abs(e.getY() - mDownY)) {
                turn(dx < 0 ? 1 : -1);
            }
            mSwiping = false;
        }
        return true;
    }
}
