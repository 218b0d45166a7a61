// Stand-in for SmartRefreshLayout v1's FalsifyHeader (com.scwang.smartrefresh, not served here):
// a header that shows nothing; pulling still refreshes.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class FalsifyHeader extends View implements RefreshHeader {

    public FalsifyHeader(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
