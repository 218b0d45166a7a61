// Stand-in for SmartRefreshLayout v1's ClassicsHeader (com.scwang.smartrefresh, not served here):
// an arrow and a line of text that follow the pull.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The library's ClassicsHeader also shows a progress icon while refreshing and a last-update time
 * line; this one has only the arrow and the title.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final ImageView mArrowView;
    private final TextView mTitleText;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        // The arrow stays empty until setArrowResource is called, whereas the library draws a
        // default arrow.
        mArrowView = new ImageView(context);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleText.setTextColor(0xFF666666);
        mTitleText.setText("下拉可以刷新");
        int arrow = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        addView(mArrowView, new LayoutParams(arrow, arrow));
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public ClassicsHeader setArrowResource(int resId) {
        mArrowView.setImageResource(resId);
        return this;
    }

    public ClassicsHeader setAccentColor(int accentColor) {
        mTitleText.setTextColor(accentColor);
        mArrowView.setColorFilter(accentColor);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                mTitleText.setText("下拉可以刷新");
                mArrowView.setVisibility(VISIBLE);
                mArrowView.setRotation(0);
                break;
            case ReleaseToRefresh:
                mTitleText.setText("释放立即刷新");
                mArrowView.setRotation(180);
                break;
            case Refreshing:
                mTitleText.setText("正在刷新...");
                mArrowView.setVisibility(GONE);
                break;
            case RefreshFinish:
                mTitleText.setText("刷新完成");
                break;
            case None:
                mTitleText.setText("下拉可以刷新");
                mArrowView.setVisibility(VISIBLE);
                mArrowView.setRotation(0);
                break;
            default:
                break;
        }
    }
}
