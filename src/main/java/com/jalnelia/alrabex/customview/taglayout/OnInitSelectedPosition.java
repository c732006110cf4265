package com.jalnelia.alrabex.customview.taglayout;

/**
 * Implemented by a FlowTagLayout adapter to tell which tags start out checked.
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
