// Stand-in for SmartRefreshLayout 1.x (not served): the pull-down header of a SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
