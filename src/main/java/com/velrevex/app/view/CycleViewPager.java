/*
 * Pads the pager with a copy of the last item before the first and a copy of the first after the
 * last, so n items take n+2 pages when n is at least two. realPosition maps pages back to item
 * indices for the adapter, the indicator dots and tap reports, and when scrolling settles on a
 * copy page the pager jumps without animation to the real page showing the same item. Auto-advance
 * is a main-thread Runnable that reposts itself every delay ms while wheeling is on and is
 * cancelled when the view leaves the window.
 */
package com.velrevex.app.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velrevex.app.bean.CycleViewPagerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner carousel: a pager of pictures that wraps around from the last to the first, with a
 * row of indicator dots, advancing by itself every delay ms while wheeling is on. A tap on a
 * picture is reported with the item and its index.
 */
public class CycleViewPager extends FrameLayout {

    /** A tap on a picture. */
    public interface ImageCycleViewListener {
        void onImageClick(CycleViewPagerInfo info, int position, View imageView);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CycleViewPagerInfo> infos = new ArrayList<>();
    private ImageCycleViewListener listener;
    private int selectRes;
    private int unselectRes;
    /**
     * Read again at each repost, so a new delay applies from the next tick.
     */
    private int delay = 4000;
    /**
     * True only with two or more items; it sets the page count, the page-to-item offset and the
     * jump back from copy pages.
     */
    private boolean isCycle;
    private boolean isWheel;

    private final Runnable wheelRunnable = new Runnable() {
        @Override
        public void run() {
            // Once wheeling is off or there is one item or none, the runnable stops reposting;
            // only setWheel(true) posts it again.
            if (isWheel && infos.size() > 1) {
                // From the last real page n this scrolls onto copy page n+1, which the idle
                // handler then swaps for page 1.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, delay);
            }
        }
    };

    public CycleViewPager(Context context) {
        this(context, null);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        lp.bottomMargin = dp(12);
        addView(indicatorLayout, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(realPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The end copies stand for the other end: once settled there, jump to the real page.
                if (state == ViewPager.SCROLL_STATE_IDLE && isCycle) {
                    int current = viewPager.getCurrentItem();
                    if (current == 0) {
                        // With 3 items, page 0 shows item 2 and is swapped for page 3; page 4
                        // shows item 0 and is swapped for page 1.
                        viewPager.setCurrentItem(infos.size(), false);
                    } else if (current == infos.size() + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    public void setIndicators(int selectRes, int unselectRes) {
        this.selectRes = selectRes;
        this.unselectRes = unselectRes;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public boolean isCycle() {
        return isCycle;
    }

    /**
     * Shows the items; with more than one they wrap around.
     */
    public void setData(List<CycleViewPagerInfo> list, ImageCycleViewListener listener) {
        this.listener = listener;
        infos.clear();
        // The items are copied into infos, so later additions or removals on the caller's list are
        // not shown; list must not be null.
        infos.addAll(list);
        isCycle = infos.size() > 1;
        indicatorLayout.removeAllViews();
        for (int i = 0; i < infos.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.setMargins(dp(4), 0, dp(4), 0);
            indicatorLayout.addView(dot, lp);
        }
        indicatorLayout.setVisibility(isCycle ? VISIBLE : GONE);
        viewPager.setAdapter(new CycleAdapter());
        // With wrapping, page 1 holds the first item; without it page 0 does, and the first dot is
        // marked in both cases.
        viewPager.setCurrentItem(isCycle ? 1 : 0, false);
        showIndicator(0);
    }

    /**
     * Starts or stops advancing by itself.
     */
    public void setWheel(boolean wheel) {
        isWheel = wheel;
        // Removing first keeps at most one tick pending, so repeated setWheel(true) calls do not
        // speed up the advance.
        handler.removeCallbacks(wheelRunnable);
        if (wheel) {
            handler.postDelayed(wheelRunnable, delay);
        }
    }

    /** The item index shown on a pager page; pages 0 and n+1 copy the last and first items. */
    int realPosition(int page) {
        if (!isCycle) {
            return page;
        }
        int n = infos.size();
        // Page 1 maps to 0 and page n to n-1; adding n before the last modulo turns Java's
        // negative remainder into a valid index, e.g. with n=3 page 0 gives ((-1)+3)%3 = 2 and
        // page 4 gives (3%3+3)%3 = 0.
        return ((page - 1) % n + n) % n;
    }

    private void showIndicator(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            int res = i == position ? selectRes : unselectRes;
            // A zero resource, as before setIndicators is called, leaves that dot's image
            // unchanged.
            if (res != 0) {
                ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(res);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(wheelRunnable);
        super.onDetachedFromWindow();
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private class CycleAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Two extra pages hold the end copies when wrapping.
            return isCycle ? infos.size() + 2 : infos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            // A copy page and its real page map to the same item, each with its own ImageView.
            final int position = realPosition(page);
            final CycleViewPagerInfo info = infos.get(position);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(info.getResId());
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    // The item index is reported, not the page number.
                    listener.onImageClick(info, position, v);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
