/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here serves:
 * the view shown below the content while pulling up and loading more. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows or clears the "no more data" look; returns whether the footer handles it. */
    boolean setNoMoreData(boolean noMoreData);
}
