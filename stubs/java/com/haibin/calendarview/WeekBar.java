/* Stand-in for CalendarView (com.haibin.calendarview), which no registry here serves: the row of weekday names above
 * the days. A subclass fills it with seven children (one per weekday, in week-start order); the CalendarView calls
 * onWeekStartChange once it is placed and onDateSelected on every selection. */
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

public class WeekBar extends LinearLayout {
    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** weekStart: 1 Sunday, 2 Monday, 7 Saturday. */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /** The default bar (no class given) shows the locale's short weekday names. */
    protected void onWeekStartChange(int weekStart) {
        if (getClass() != WeekBar.class) return;
        removeAllViews();
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(names[(weekStart - 1 + i) % 7 + 1]);
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    /** Position (0 to 6) of the calendar's weekday in a bar that starts on weekStart. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        int dayIndex = calendar.getWeek();
        int startIndex = weekStart - 1;
        return (dayIndex - startIndex + 7) % 7;
    }
}
