package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout (the library is not served): the layout that the
 * refresh and load-more listeners are handed.
 */
public interface RefreshLayout {
}
