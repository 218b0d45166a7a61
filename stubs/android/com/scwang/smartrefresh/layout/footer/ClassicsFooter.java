// Stand-in for SmartRefreshLayout v1's ClassicsFooter (com.scwang.smartrefresh, not served here):
// a line of text that follows the pull up and tells when there is no more data.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Only a text line here; the library's ClassicsFooter also shows an arrow and a progress icon
 * beside the text.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setTextColor(0xFF666666);
        setText("上拉加载更多");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (mNoMoreData) {
            return;
        }
        switch (newState) {
            case PullUpToLoad:
            case None:
                setText("上拉加载更多");
                break;
            case ReleaseToLoad:
                setText("释放立即加载");
                break;
            case Loading:
                setText("正在加载...");
                break;
            case LoadFinish:
                setText("加载完成");
                break;
            default:
                break;
        }
    }
}
