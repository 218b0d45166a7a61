/*
 * Draws day-based section headers for a RecyclerView of Room items, grouping consecutive rooms by
 * the calendar day of their begin time. getItemOffsets reserves a tall gap above the first item of
 * each day and a small gap above the others. onDraw paints those gaps, writing the day label into
 * the tall ones. onDrawOver then paints a pinned header at the top of the list showing the first
 * visible item's day. The three callbacks index mDatas by layout position, so update must be given
 * a list that matches the adapter before the next layout.
 */
package com.velrevex.app.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.app.R;
import com.velrevex.app.utils.Util;
import com.velrevex.sdk.bean.Room;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * TitleItemDecoration ,实现按天分类的title显示，可上下浮动式title显示
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 按天分类标题的背景色
     */
    private int COLOR_TITLE_BG = Color.parseColor("#F6F7f8");
    /**
     * 按天分类标题的字体颜色
     */
    private int COLOR_TITLE_FONT = Color.parseColor("#1C2026");
    /**
     * 按天分类标题的高度
     */
    private int mTitleHeight;
    /**
     * 按天分类未标题的高度
     */
    private int mSmarlTitleHeight;
    /**
     * 按天分类标题的字体大小
     */
    private static float mTitleFontSize;

    /**
     * 分类标题数据源
     */
    private List<Room> mDatas;
    /**
     * 分类标题的画笔
     */
    private Paint mPaint;
    /**
     * 分类标题文字的边界
     */
    private Rect mBounds;

    /**
     * Extra horizontal inset applied to the header background's left edge and to the text's x
     * position.
     */
    private int mLeft;  //当前标题背景的偏移量
    /**
     * Subtracted from the computed text baseline, so a larger value lifts the label higher inside
     * the header.
     */
    private int mTop; //当前标题字体的偏移量
    private int mPaddingLeft; //当前标题字体的内边距
    private int mPaddingTop; //当前标题字体的内边距

    /**
     * Both day strings are captured once, at construction, so the 今天/明天 labels are relative to the
     * day the decoration was built.
     */
    private String tudayTime; //今天日期
    private String tomorrowTime; //明天日期

    public TitleItemDecoration(Activity context, int mBgColor, int mFontColor, int mLeft, int mTop, int mPaddingLeft, int mPaddingTop) {
        this.COLOR_TITLE_BG = mBgColor;
        this.COLOR_TITLE_FONT = mFontColor;
        mDatas = new ArrayList<>();
        mPaint = new Paint();
        mBounds = new Rect();
        // Density is adapted first so the mm2px conversions below yield pixels consistent with the
        // app's AutoSize scaling.
        AutoSize.autoConvertDensityOfGlobal(context);
        mTitleHeight = AutoSizeUtils.mm2px(context, 46);
        mSmarlTitleHeight = AutoSizeUtils.mm2px(context, 13);
        mTitleFontSize = context.getResources().getDimension(R.dimen.txtSize17);
        mPaint.setTextSize(mTitleFontSize);
        this.mLeft = mLeft;
        this.mTop = mTop;
        this.mPaddingLeft = mPaddingLeft;
        this.mPaddingTop = mPaddingTop;
        mPaint.setAntiAlias(true);
        // 24 × 60 × 60 × 1000 = 86,400,000 ms; adding it to the current time lands on the same
        // clock time tomorrow.
        long oneDay = 24 * 60 * 60 * 1000;
        long curdate = System.currentTimeMillis() + oneDay;
        tudayTime = Util.getDateToString(System.currentTimeMillis(), "yyyy年MM月dd日");
        tomorrowTime = Util.getDateToString(curdate, "yyyy年MM月dd日");
    }

    public TitleItemDecoration(Activity context, int mBgColor, int mFontColor) {
        // Defaults to a 15 mm left inset, a 5.6 mm text lift and no extra padding.
        this(context, mBgColor, mFontColor, AutoSizeUtils.mm2px(context, 15), AutoSizeUtils.mm2px(context, 5.6f),0, 0);
    }

    /**
     * 默认背景色，字体颜色
     */
    public TitleItemDecoration(Activity context) {
        this(context, Color.parseColor("#F6F7f8"), Color.parseColor("#1C2026"));
    }

    /**
     * 更新数据源，使用时机：在原数据上增删改之后设置进来
     */
    public void update(List<Room> mDatas) {
        // Stores the caller's list reference, so later edits to that list are seen directly; every
        // layout position drawn must be a valid index into it.
        this.mDatas = mDatas;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // With no data, no headers are drawn even though the RecyclerView may still hold children.
        if (mDatas.size() == 0) return;

        final int left = parent.getPaddingLeft() + mLeft;
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The layout position, not the adapter position, is what indexes mDatas, matching
            // getItemOffsets.
            final int position = params.getViewLayoutPosition();
            // A negative position means the child has no valid layout position, so it gets no
            // header.
            if (position > -1) {
                //第一个item都要加个头
                if (position == 0) {
                    drawTitleArea(c, left, right, child, params, position);
                } else {
                    //当前item的title与上一个item的title对比，不一样要增加书签
                    if (!getTitleName(mDatas.get(position).getBeginTime()).equals(getTitleName(mDatas.get(position - 1).getBeginTime()))) {
                        drawTitleArea(c, left, right, child, params, position);
                    } else {
                        // Same day as the previous item: only the small gap reserved by
                        // getItemOffsets is filled with background, and no text is drawn.
                        drawOffiseTitleArea(c, left, right, child, params, position);
                    }
                }
            }
        }
    }

    /*分类标题获取*/
    private String getTitleName(long mTime) {
        // Labels combine the formatted date with a suffix. A begin time on the construction day
        // gives "yyyy年MM月dd日 | 今天", the next day gives "… | 明天", and any other day gives the
        // weekday name. Items compare equal only when both parts match.
        String assitTime = Util.getDateToString(mTime, "yyyy年MM月dd日");
        String curdate;
        if (tudayTime.equals(assitTime)) {
            curdate = " | 今天";
        } else if (tomorrowTime.equals(assitTime)) {
            curdate = " | 明天";
        } else {
            curdate = " | " + getWeekOfDate(mTime);
        }
        return String.format(Locale.CHINESE, "%s%s", assitTime, curdate);
    }

    /**
     * 根据时间戳获取星期几
     */
    public static String getWeekOfDate(long time) {
        Date date = new Date(time);
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives an index of 0
        // to 6 into weekDays.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    /*刷新title背景区域*/
    private void drawTitleArea(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        if (mDatas.size() == 0) return;
        mPaint.setColor(COLOR_TITLE_BG);
        // Fills the tall gap reserved above the child, from its top margin edge up by
        // mTitleHeight.
        c.drawRect(left, child.getTop() - params.topMargin - mTitleHeight, right, child.getTop() - params.topMargin, mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        mPaint.getTextBounds(getTitleName(mDatas.get(position).getBeginTime()), 0, getTitleName(mDatas.get(position).getBeginTime()).length(), mBounds);
        float x = child.getPaddingLeft() + mLeft + mPaddingLeft;
        // The baseline sits mTitleHeight/2 minus the text height above the child's top, then rises
        // by mTop and mPaddingTop. For example, with mTitleHeight 92 and a text height of 30, the
        // baseline is child top − margin − 16 − mTop − mPaddingTop.
        float y = child.getTop() - params.topMargin - (mTitleHeight / 2 - mBounds.height()) - mTop - mPaddingTop;
        c.drawText(getTitleName(mDatas.get(position).getBeginTime()), x, y, mPaint);
    }

    /*刷新偏移title背景区域*/
    private void drawOffiseTitleArea(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        if (mDatas.size() == 0) return;
        mPaint.setColor(COLOR_TITLE_BG);
        // Height must match the mSmarlTitleHeight offset from getItemOffsets, or the background
        // would not cover the reserved gap exactly.
        c.drawRect(left, child.getTop() - params.topMargin - mSmarlTitleHeight, right, child.getTop() - params.topMargin, mPaint);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDatas.size() == 0) return;
        // Requires a LinearLayoutManager; any other layout manager fails this cast.
        final int firstVisiblePos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (firstVisiblePos < 0) return;
        String tag = getTitleName(mDatas.get(firstVisiblePos).getBeginTime());
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(firstVisiblePos);
        // The first visible position can have no bound holder during layout changes, so nothing is
        // pinned then.
        if (holder == null) return;
        View child = holder.itemView;

        mPaint.setColor(COLOR_TITLE_BG);
        // The pinned header is drawn at a fixed spot just under the parent's top padding, over
        // whatever item has scrolled there. Its label changes when the first visible item's day
        // changes.
        c.drawRect(parent.getPaddingLeft() + mLeft, parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + mTitleHeight, mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        float x = child.getPaddingLeft() + mLeft + mPaddingLeft;
        // Uses the same vertical centering as drawTitleArea, measured from the header's bottom
        // edge instead of a child's top.
        float y = parent.getPaddingTop() + mTitleHeight - (mTitleHeight / 2 - mBounds.height()) - mTop - mPaddingTop;
        c.drawText(tag, x, y, mPaint);

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (mDatas.size() == 0) return;
        // Vertical gaps only: a day change gets mTitleHeight on top, and same-day neighbours get
        // mSmarlTitleHeight. The drawing methods paint exactly into these gaps.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (position > -1) {
            if (position == 0) {
                outRect.set(0, mTitleHeight, 0, 0);
            } else {
                String curTitle = getTitleName(mDatas.get(position).getBeginTime());
                String preTitle = getTitleName(mDatas.get(position - 1).getBeginTime());
                if (!curTitle.equals(preTitle)) {
                    outRect.set(0, mTitleHeight, 0, 0);
                } else {
                    outRect.set(0, mSmarlTitleHeight, 0, 0);
                }
            }
        }
    }

}
