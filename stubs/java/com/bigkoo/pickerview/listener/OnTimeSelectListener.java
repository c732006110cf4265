/* Stand-in for PickerView (com.bigkoo.pickerview), which no registry here serves: gets the date selected in the time wheels. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
