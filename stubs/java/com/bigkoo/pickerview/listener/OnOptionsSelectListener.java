/* Stand-in for PickerView (com.bigkoo.pickerview), which no registry here serves: gets the indexes selected in the option wheels (0 for a column not shown). */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
