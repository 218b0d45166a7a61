/*
 * Holds the observable state that a data-bound landscape room screen reads, and updates it from
 * room, device and media events. The state covers the video renderer size, which toolbar buttons
 * each role sees, the icons for mic, camera, screen share, speaker, network and layout, the
 * live-button labels, and the slide-in and slide-out animations of the top and bottom bars. `init`
 * must supply the `Handler` first: without it `hide` and `delayedHide` return at once. The same
 * handler runs the auto-hide `Runnable` and is sent message 200 when the bars start hiding and
 * message 100 when they finish showing.
 */
package com.velrevex.app.ui.interactive;

import android.app.Application;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;

import com.velrevex.app.R;
import com.velrevex.app.utils.Util;
import com.velrevex.sdk.bean.NetWorkStats;
import com.velrevex.sdk.bean.Role;
import com.velrevex.sdk.bean.RoomInfo;
import com.velrevex.statuslibrary.StatusBarHelper;

public class LandscapeViewModel extends AndroidViewModel {
    public LandscapeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Stays `MATCH_PARENT` until `setScreenSize` computes a 16:9 size.
     */
    public ObservableInt rendererWidth = new ObservableInt(ViewGroup.LayoutParams.MATCH_PARENT);
    public ObservableInt rendererHeight = new ObservableInt(ViewGroup.LayoutParams.MATCH_PARENT);
    public ObservableField<String> chronometerText = new ObservableField<>("00:00");
    public ObservableInt liveStatusVisibility = new ObservableInt(ViewGroup.GONE);
    /**
     * Records whether the bars are shown, and `toggle` reads it. It becomes `GONE` only when the
     * hide animation ends and `VISIBLE` when the show animation starts, so during a hide it still
     * reads `VISIBLE`.
     */
    public ObservableInt animationVisible = new ObservableInt(ViewGroup.VISIBLE);
    public ObservableInt imageNetWorkStatsRes = new ObservableInt(R.drawable.venue_live_network_1);
    /**
     * A value of 0 means no drawable. `onLive(false)` restores it.
     */
    public ObservableInt liveGif = new ObservableInt(0);
    public ObservableInt switchLayoutVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt switchCameraVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt cameraVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt micVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt screenShareVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt micRes = new ObservableInt(R.drawable.venue_mic_open);
    public ObservableInt cameraRes = new ObservableInt(R.drawable.venue_camera_open);
    public ObservableInt screenRes = new ObservableInt(R.drawable.venue_screen_open);
    public ObservableInt imageSwitchLayoutRes = new ObservableInt(R.drawable.venue_switch_layout_1);
    public ObservableInt liveButtonBackgroud = new ObservableInt(R.drawable.venue_start_live);
    public ObservableInt volumRes = new ObservableInt(R.drawable.venue_speaker_on);
    public ObservableField<String> screenShareText = new ObservableField<>("共享屏幕");
    public ObservableField<String> liveButtonText = new ObservableField<>("开始直播");
    public ObservableInt liveButtonVisibility = new ObservableInt(View.GONE);
    public ObservableField<Animation> topBarAnimation = new ObservableField<>();
    public ObservableField<Animation> bottonBarAnimation = new ObservableField<>();
    public ObservableField<NetWorkStats> mNetWorkStats = new ObservableField<>(NetWorkStats.GoodNetwork);
    private Animation.AnimationListener mHideAnimationListener = null;
    private Animation.AnimationListener mShowAnimationListener = null;
    private Handler handler = null;
    /**
     * Message codes sent to the handler's owner: 200 when the hide animation starts, 100 when the
     * show animation ends.
     */
    private static final int HIDE_STATUS_WHAT = 200;
    private static final int SHOW_STATUS_WHAT = 100;
    /**
     * Kept as one instance so that `removeCallbacks` can find and cancel a pending auto-hide.
     */
    private Runnable mHideRunnable = this::hide;
    /**
     * While false, `onAudioLevel` leaves the muted mic icon alone.
     */
    private boolean enableAudio = true;
    /**
     * Indexed directly by audio level, so valid levels are 0 to 10. Index 0 is the plain open-mic
     * icon, and indices 9 and 10 share an icon.
     */
    private int[] micLevelRes = {
            R.drawable.venue_mic_open,
            R.drawable.ic_decibel_1,
            R.drawable.ic_decibel_2,
            R.drawable.ic_decibel_3,
            R.drawable.ic_decibel_4,
            R.drawable.ic_decibel_5,
            R.drawable.ic_decibel_6,
            R.drawable.ic_decibel_7,
            R.drawable.ic_decibel_8,
            R.drawable.ic_decibel_9,
            R.drawable.ic_decibel_9
    };
    /**
     * Field initializers run after `super(application)`, so `getApplication()` is already
     * available here.
     */
    private Animation mTopAnimationIn = AnimationUtils.loadAnimation(getApplication(), R.anim.top_bar_animation_in);
    private Animation mTopAnimationOut = AnimationUtils.loadAnimation(getApplication(), R.anim.top_bar_animation_out);
    private Animation mBottomAnimationIn = AnimationUtils.loadAnimation(getApplication(), R.anim.bottom_bar_animation_in);
    private Animation mBottomAnimationOut = AnimationUtils.loadAnimation(getApplication(), R.anim.bottom_bar_animation_out);

    /**
     * Cancels a pending auto-hide so it cannot run after clearing, and stops all four animations
     * before dropping the references.
     */
    @Override
    protected void onCleared() {
        if (handler != null) {
            handler.removeCallbacks(mHideRunnable);
        }
        mTopAnimationIn.cancel();
        mTopAnimationOut.cancel();
        mBottomAnimationIn.cancel();
        mBottomAnimationOut.cancel();
        mHideAnimationListener = null;
        mShowAnimationListener = null;
        mTopAnimationIn = null;
        mTopAnimationOut = null;
        mBottomAnimationIn = null;
        mBottomAnimationOut = null;
        handler = null;
        super.onCleared();
    }

    /**
     * Fits a 16:9 renderer to the screen. A tablet keeps the full width: 1920 wide gives 1080
     * high. A phone starts at `screenHeight * 16 / 9`. When a navigation bar is reported, its
     * height is taken off the width and the height is recomputed, then clamped to the screen. For
     * example, 2340x1080 with a 130 bar gives width 2210 and height 1243. That exceeds 1080, so
     * the result clamps to 1080 and the width becomes 1920.
     */
    public void setScreenSize(int screenWidth, int screenHeight) {
        int rendererWidth = screenWidth;
        int rendererHeight = screenHeight;
        if (Util.isTablet(getApplication())) {
            rendererHeight = (int) (rendererWidth * 9 / 16f);
        } else {
            rendererWidth = screenHeight * 16 / 9;
            int navigationBarHeight = StatusBarHelper.getNavigationBarHeight(getApplication());
            if (navigationBarHeight > 0) {
                rendererWidth = screenWidth - navigationBarHeight;
                rendererHeight = (int) (rendererWidth * 9 / 16f);
            }
            // With no navigation bar the height still equals `screenHeight`, so this clamp only
            // acts on the navigation-bar branch.
            if (rendererHeight > screenHeight) {
                rendererHeight = screenHeight;
                rendererWidth = rendererHeight * 16 / 9;
            }
        }
        this.rendererWidth.set(rendererWidth);
        this.rendererHeight.set(rendererHeight);

    }

    /**
     * Sets button visibility by role. Admin returns early, so its mic and camera icons and the
     * test-room check are skipped. Any role other than Admin, Anchor or Assistant keeps the
     * defaults.
     */
    public void init(@NonNull RoomInfo roomInfo, Handler handler) {
        this.handler = handler;
        if (roomInfo.getRole() == Role.Admin) {
            liveStatusVisibility.set(View.GONE);
            liveButtonVisibility.set(View.VISIBLE);
            cameraVisibility.set(View.GONE);
            micVisibility.set(View.GONE);
            switchCameraVisibility.set(View.GONE);
            screenShareVisibility.set(View.GONE);
            switchLayoutVisibility.set(View.VISIBLE);
            return;
        } else if (roomInfo.getRole() == Role.Anchor) {
            liveButtonVisibility.set(View.VISIBLE);
            cameraVisibility.set(View.VISIBLE);
            micVisibility.set(View.VISIBLE);
            liveStatusVisibility.set(View.GONE);
            switchCameraVisibility.set(View.VISIBLE);
            screenShareVisibility.set(View.VISIBLE);
            switchLayoutVisibility.set(View.VISIBLE);
        }
        if (roomInfo.getRole() == Role.Assistant) {
            liveButtonVisibility.set(View.GONE);
            cameraVisibility.set(View.VISIBLE);
            micVisibility.set(View.VISIBLE);
            liveStatusVisibility.set(View.GONE);
            switchCameraVisibility.set(View.VISIBLE);
            screenShareVisibility.set(View.VISIBLE);
            switchLayoutVisibility.set(View.GONE);
        }
        // Runs after the role blocks, so disabled auto-video hides the switch-camera button even
        // for roles that just showed it.
        onEnableAudio(roomInfo.isAutoAudio());
        onEnableVideo(roomInfo.isAutoVideo());
        // Test rooms never show the live button, whatever the role set.
        if (roomInfo.isTest()) {
            liveButtonVisibility.set(View.GONE);
        }
    }

    /**
     * Decides by `animationVisible`. A toggle during a running hide therefore calls `hide` again
     * instead of `show`.
     */
    public void toggle() {
        if (animationVisible.get() == ViewGroup.VISIBLE) {
            hide();
        } else
            show();
    }

    /**
     * Cancels any pending auto-hide, then publishes the two out animations through the observable
     * fields. The listener is built once and attached only to the top animation, so the top bar
     * alone drives the message and the `GONE` state.
     */
    public void hide() {
        if (handler == null) {
            return;
        }
        handler.removeCallbacks(mHideRunnable);
        if (mHideAnimationListener == null) {
            mHideAnimationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Reads the `handler` field at call time. It is non-null here because `hide`
                    // checked it before starting.
                    handler.sendEmptyMessage(HIDE_STATUS_WHAT);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animationVisible.set(ViewGroup.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            };
        }
        mTopAnimationOut.setAnimationListener(mHideAnimationListener);
        topBarAnimation.set(mTopAnimationOut);
        bottonBarAnimation.set(mBottomAnimationOut);
    }

    /**
     * Replaces any pending hide, so each call restarts the countdown rather than adding a second
     * hide.
     */
    public void delayedHide(int delayMillis) {
        if (handler == null) {
            return;
        }
        handler.removeCallbacks(mHideRunnable);
        handler.postDelayed(mHideRunnable, delayMillis);
    }

    /**
     * Unlike `hide`, this needs no handler until the animation ends. As in `hide`, only the top
     * in-animation carries the listener.
     */
    private void show() {
        if (mShowAnimationListener == null) {
            mShowAnimationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Set at the start so the bars are visible while they slide in.
                    animationVisible.set(ViewGroup.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The handler may have been cleared by `onCleared` while the animation ran.
                    if (handler == null) {
                        return;
                    }
                    handler.sendEmptyMessage(SHOW_STATUS_WHAT);
                    // After the bars finish showing, they hide again after 8000 ms unless another
                    // call cancels or restarts the timer.
                    delayedHide(8000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            };
        }
        mTopAnimationIn.setAnimationListener(mShowAnimationListener);
        topBarAnimation.set(mTopAnimationIn);
        bottonBarAnimation.set(mBottomAnimationIn);
    }

    public void setChronometer(String text) {
        chronometerText.set(text);
    }

    /**
     * Stores the flag before choosing the icon, so later `onAudioLevel` calls respect it.
     */
    public void onEnableAudio(boolean isEnable) {
        enableAudio = isEnable;
        if (isEnable) {
            micRes.set(R.drawable.venue_mic_open);
        } else {
            micRes.set(R.drawable.venue_mic_off);
        }
    }

    /**
     * Hiding switch-camera while video is off also overrides any visibility set by `init`.
     */
    public void onEnableVideo(boolean isEnable) {
        if (isEnable) {
            cameraRes.set(R.drawable.venue_camera_open);
            switchCameraVisibility.set(View.VISIBLE);
        } else {
            cameraRes.set(R.drawable.venue_camera_off);
            switchCameraVisibility.set(View.GONE);
        }
    }

    /**
     * Toggles the live indicator, its animated drawable, and the button label and background
     * between the live and not-live pairs.
     */
    public void onLive(boolean isEnable) {
        if (isEnable) {
            liveStatusVisibility.set(View.VISIBLE);
            liveGif.set(R.drawable.venue_live_anima);
            liveButtonText.set("结束直播");
            liveButtonBackgroud.set(R.drawable.venue_stop_live);
        } else {
            liveStatusVisibility.set(View.GONE);
            liveGif.set(0);
            liveButtonText.set("开始直播");
            liveButtonBackgroud.set(R.drawable.venue_start_live);
        }
    }

    /**
     * While sharing, the button shows the "off" icon and the other label, offering to stop.
     */
    public void onSreenShare(boolean isEnable) {
        if (isEnable) {
            screenRes.set(R.drawable.venue_screen_off);
            screenShareText.set("停止共享");
        } else {
            screenRes.set(R.drawable.venue_screen_open);
            screenShareText.set("共享屏幕");
        }
    }

    /**
     * The stored state is updated even for values no case matches. Those leave the icon unchanged.
     * Poor and no network share the same icon.
     */
    public void onNetWorkStats(@NonNull NetWorkStats netWorkStats) {
        mNetWorkStats.set(netWorkStats);
        switch (netWorkStats) {
            case GoodNetwork:
                imageNetWorkStatsRes.set(R.drawable.venue_live_network_1);
                break;
            case NormalNetwork:
                imageNetWorkStatsRes.set(R.drawable.venue_live_network_2);
                break;
            case PoorNetwork:
                imageNetWorkStatsRes.set(R.drawable.venue_live_network_3);
                break;
            case NONetwork:
                imageNetWorkStatsRes.set(R.drawable.venue_live_network_3);
                break;
            default:
                break;
        }
    }

    /**
     * A level outside 0 to 10 throws `ArrayIndexOutOfBoundsException`.
     */
    public void onAudioLevel(int level) {
        if (enableAudio) {
            micRes.set(micLevelRes[level]);
        }
    }

    /**
     * `true` means the speaker is muted, so the icon shows the speaker off.
     */
    public void onMute(boolean isEnable) {
        if (isEnable) {
            volumRes.set(R.drawable.venue_speaker_off);
        } else {
            volumRes.set(R.drawable.venue_speaker_on);
        }
    }

    /**
     * Type 0 maps to `layout_1` and type 2 to `layout_3`. Every other value, including 1, falls to
     * `layout_2`.
     */
    public void onChangeLayout(int type) {
        switch (type) {
            case 0:
                imageSwitchLayoutRes.set(R.drawable.venue_switch_layout_1);
                break;
            case 2:
                imageSwitchLayoutRes.set(R.drawable.venue_switch_layout_3);
                break;
            default:
                imageSwitchLayoutRes.set(R.drawable.venue_switch_layout_2);

        }
    }


}
