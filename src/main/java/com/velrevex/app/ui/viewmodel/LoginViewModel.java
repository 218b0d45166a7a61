/*
 * Loads the top-bar enter and exit animations once per instance and hands out those same Animation
 * objects on every get, so callers share one instance each.
 */
package com.velrevex.app.ui.viewmodel;

import android.app.Application;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.velrevex.app.R;

public class LoginViewModel extends BaseViewModel {

    /**
     * Field initializers run after super(application) returns, so getApplication() is called here
     * only once the constructor chain has set it.
     */
    private Animation mTopAnimationIn = AnimationUtils.loadAnimation(getApplication(), R.anim.top_bar_animation_in);
    private Animation mTopAnimationOut = AnimationUtils.loadAnimation(getApplication(), R.anim.top_bar_animation_out);


    public LoginViewModel(Application application) {
        super(application);
    }

    /**
     * 获取顶部导航的入场动画
     */
    public Animation getTopAnimationIn() {
        return mTopAnimationIn;
    }

    /**
     * 获取顶部导航栏的出场动画
     */
    public Animation getTopAnimationOut(){
        return mTopAnimationOut;
    }
}
