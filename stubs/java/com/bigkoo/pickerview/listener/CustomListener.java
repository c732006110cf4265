/* Stand-in for PickerView (com.bigkoo.pickerview), which no registry here serves: receives the custom layout the picker inflated from setLayoutRes. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
