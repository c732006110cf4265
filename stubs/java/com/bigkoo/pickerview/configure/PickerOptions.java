/* Stand-in for PickerView (com.bigkoo.pickerview), which no registry here serves: the settings a builder collects and its picker reads. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Typeface;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    /** Custom layout; a ViewGroup with id pickerview_wheels in it receives the wheels. 0: wheels only. */
    public int layoutRes;
    public CustomListener customListener;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    /** In sp. */
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;
    public Typeface typeface;
    public boolean isDialog;
    public boolean cancelable = true;
    public boolean isCenterLabel = true;
    public boolean cyclic;
    /** Option column labels. */
    public String label1, label2, label3;
    /** Year, month, day, hour, minute, second: which time columns show, and their labels. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] timeLabels = {"", "", "", "", "", ""};
    public Calendar startDate, endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
