/*
 * Exposes two observable layout sizes that bound views can follow, and plays the loading_out
 * animation on a given view, hiding the view when the animation ends. The setters are the only
 * writers of the sizes; each set notifies observers of the ObservableInt.
 */
package com.velrevex.app.ui.viewmodel;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.ObservableInt;

import com.velrevex.app.R;

public class InteractiveMeetingViewModel extends BaseViewModel {

    /**
     * Starts at MATCH_PARENT, so the content fills its parent until setContentWidth supplies
     * another width.
     */
    public ObservableInt contentWidth = new ObservableInt(ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Starts at WRAP_CONTENT until setStatusHeight supplies a height.
     */
    public ObservableInt statusHeight = new ObservableInt(ViewGroup.LayoutParams.WRAP_CONTENT);

    public InteractiveMeetingViewModel(Application application) {
        super(application);
    }

    public void setContentWidth(int width){
        contentWidth.set(width);
    }

    public void setStatusHeight(int height){
        statusHeight.set(height);
    }

    /**
     * 播放加载退出动画，结束后隐藏 view
     */
    public void startAnimation(View view){
        // Loaded fresh on each call, so each view gets its own Animation object and listener.
        Animation animation = AnimationUtils.loadAnimation(getApplication(), R.anim.loading_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE rather than INVISIBLE, so the view also stops taking layout space once the
                // animation has played.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}
