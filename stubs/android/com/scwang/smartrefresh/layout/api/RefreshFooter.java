// Stand-in for SmartRefreshLayout v1's RefreshFooter (com.scwang.smartrefresh, not served here).
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Whether the footer shows that there is no more data. */
    void setNoMoreData(boolean noMoreData);
}
