// Stand-in for SmartRefreshLayout 1.x (not served): the pull-up footer of a SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Returns true when the footer shows the no-more-data state itself. */
    boolean setNoMoreData(boolean noMoreData);
}
