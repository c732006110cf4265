/* Stand-in for PickerView (com.bigkoo.pickerview), which no registry here serves: a date/time picker with one list
 * column for each field setType turns on (year, month, day, hour, minute, second). Each column offers only the values
 * inside setRangDate for the fields chosen above it, and days follow the month's length. returnData reports the date. */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] IDS = {R.id.pickerview_year, R.id.pickerview_month, R.id.pickerview_day,
            R.id.pickerview_hour, R.id.pickerview_min, R.id.pickerview_second};
    private final ListWheel[] wheels = new ListWheel[6];
    /** Year, month (0-based), day, hour, minute, second of the selected time. */
    private final int[] values = new int[6];
    private final int[] mins = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 6; i++) {
            final int field = i;
            wheels[i] = addWheel(IDS[i], options.timeLabels[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].onPickListener = (w, index) -> {
                values[field] = mins[field] + index;
                refresh();
            };
        }
        setDate(Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < 6; i++) values[i] = date.get(FIELDS[i]);
        refresh();
    }

    /** Clamps each field, top down, into the range left by the fields above it, and refills the columns. */
    private void refresh() {
        Calendar start = mPickerOptions.startDate, end = mPickerOptions.endDate;
        boolean atStart = start != null, atEnd = end != null;
        for (int i = 0; i < 6; i++) {
            int min = i == 0 ? 1900 : i == 2 ? 1 : 0;
            int max;
            if (i == 0) max = 2100;
            else if (i == 1) max = 11;
            else if (i == 2) max = new GregorianCalendar(values[0], values[1], 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            else if (i == 3) max = 23;
            else max = 59;
            if (atStart) min = Math.max(min, start.get(FIELDS[i]));
            if (atEnd) max = Math.min(max, end.get(FIELDS[i]));
            if (max < min) max = min;
            values[i] = Math.max(min, Math.min(values[i], max));
            atStart = atStart && values[i] == start.get(FIELDS[i]);
            atEnd = atEnd && values[i] == end.get(FIELDS[i]);
            mins[i] = min;
            List<Integer> shown = new ArrayList<>();
            for (int v = min; v <= max; v++) shown.add(i == 1 ? v + 1 : v);
            wheels[i].setItems(shown, values[i] - min);
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(values[0], values[1], values[2], values[3], values[4], values[5]);
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), rootView);
        }
    }
}
