/*
 * Bolds the title of the newly selected tab in a SlidingTabLayout and resets the previously
 * selected one to normal.
 */
package com.jalnelia.base.utils;

import android.graphics.Typeface;

import com.flyco.tablayout.SlidingTabLayout;

public class SlidingTabSelectItemUtils {
    /**
     * 改变选中的tabLayout的显示风格
     * @param tabLayout 顶部tab布局
     * @param curSelectedIndex    当前选中值
     * @param lastSelectedIndex   上次选中值，-1表示无
     */
    public static void changeSelectTabStyle(SlidingTabLayout tabLayout, int curSelectedIndex, int lastSelectedIndex) {
        if(tabLayout != null){
            // -1 means there is no earlier tab, so only the current title changes. A null layout
            // does nothing.
            if(lastSelectedIndex != -1) {
                tabLayout.getTitleView(lastSelectedIndex).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            tabLayout.getTitleView(curSelectedIndex).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }
}
