// Stand-in for SmartRefreshLayout v1's RefreshInternal (com.scwang.smartrefresh, not served
// here): what a header or footer gives the layout.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {

    /** The view the layout shows above (header) or below (footer) its content. */
    View getView();

    /** The layout's state changed; the view shows what it means. */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
