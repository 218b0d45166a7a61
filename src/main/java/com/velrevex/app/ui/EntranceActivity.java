/*
 * Entry screen with login and join buttons over an auto-cycling three-image banner. It hides the
 * navigation bar and sizes a status-bar spacer to the notch-aware status bar height. The banner
 * cycles only while the screen is resumed: onResume turns it on and onPause turns it off. Back
 * presses go through a timed double-press check that closes all activities.
 */
package com.velrevex.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding3.view.RxView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.CycleViewPagerInfo;
import com.velrevex.app.databinding.ActivityNewEntranceBinding;
import com.velrevex.app.ui.viewmodel.EntranceViewModel;
import com.velrevex.app.view.CycleViewPager;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EntranceActivity extends BaseActivity {
    private ActivityNewEntranceBinding mBinding;
    /**
     * Counts back presses in the current three-second window; reset to 1 by a press that starts a
     * new window.
     */
    private int index = 0;

    /**
     * Time of the last back press in milliseconds; 0 means none yet.
     */
    private long backTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = (ActivityNewEntranceBinding) bind(R.layout.activity_new_entrance);
        EntranceViewModel model = initViewModel(EntranceViewModel.class);
        mBinding.setViewModel(model);

        // Immersive sticky mode hides the navigation bar and brings it back only briefly on an
        // edge swipe.
        mBinding.container.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // The spacer view takes the notch-aware status bar height, truncated to whole pixels, so
        // the content starts below the translucent status bar.
        float statusHeight = StatusBarHelper.getNotchStatusbarHeight(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.viewStatus.getLayoutParams();
        layoutParams.height = (int) statusHeight;
        mBinding.viewStatus.setLayoutParams(layoutParams);

        RxView.clicks(mBinding.btnLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(unit -> {
                    // The application context is enough here because only an activity class is
                    // named, with no result expected.
                    startActivity(new Intent(VenueApplication.getContext(), LoginActivity.class));

                });

        RxView.clicks(mBinding.btnJoin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(unit -> {
                    startActivity(new Intent(VenueApplication.getContext(), JoinActivity.class));

                });
        List<CycleViewPagerInfo> views = new ArrayList<>();
        views.add(new CycleViewPagerInfo("", R.drawable.venue_indicators_1));
        views.add(new CycleViewPagerInfo("", R.drawable.venue_indicators_2));
        views.add(new CycleViewPagerInfo("", R.drawable.venue_indicators_3));
        mBinding.cycleView.setIndicators(R.drawable.venue_ad_select, R.drawable.venue_ad_unselect);
        // The banner advances every 5000 ms while wheeling is on.
        mBinding.cycleView.setDelay(5000);
        mBinding.cycleView.setData(views, mAdCycleViewListener);
    }

    /**
     * Field initialisers run at construction, before onCreate, so this listener is non-null when
     * passed to setData.
     */
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {

        @Override
        public void onImageClick(CycleViewPagerInfo info, int position, View imageView) {
            mBinding.cycleView.isCycle();
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example trace: the first press is far more than 3000 ms after backTime 0, so it shows
        // the "press again to exit" toast and sets index to 1. A second press within 3 s sees
        // index >= 1 and finishes all activities. A second press after 3 s shows the toast again
        // and restarts the window. Back is always consumed, so the default finish never runs.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (System.currentTimeMillis() - backTime < 3000) {
                    if (index >= 1) {
                        finishAllActivity();
                    }
                    backTime = System.currentTimeMillis();
                    index += 1;
                } else {
                    Toast.makeText(this, "再按一次退出～", Toast.LENGTH_SHORT).show();
                    backTime = System.currentTimeMillis();
                    index = 1;
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Tells BaseActivity that this entry screen cannot be dragged away.
     */
    @Override
    protected boolean canDragBack() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the banner's automatic paging while the screen is not in the foreground.
        mBinding.cycleView.setWheel(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.cycleView.setWheel(true);
    }

    @Override
    protected void onDestroy() {
        // Unbinding and clearing the binding releases the views before super.onDestroy runs.
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
        super.onDestroy();
    }

}
