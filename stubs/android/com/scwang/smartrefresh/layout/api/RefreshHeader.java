// Stand-in for SmartRefreshLayout v1's RefreshHeader (com.scwang.smartrefresh, not served here).
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
