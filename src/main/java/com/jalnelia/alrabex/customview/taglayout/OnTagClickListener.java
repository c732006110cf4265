package com.jalnelia.alrabex.customview.taglayout;

import android.view.View;

/**
 * Click on one tag of a FlowTagLayout.
 */
public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
