/*
 * Drives the room's control bars through observable fields that the layout binds: visibilities,
 * icon resource ids and label strings. setRoomInfo calls changeStatus, which picks the buttons
 * shown for the user's role, shows the room id and the timer, and sets the live button from the
 * room status. The enable and disable pairs switch the icons and labels for mic, camera, screen
 * share and speaker. audioInputLevel animates the mic icon with the input level unless the mic is
 * muted. Four bar animations are loaded once in the constructor and dropped by releaseAnimation.
 */
package com.velrevex.app.ui.viewmodel;

import android.app.Application;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;

import com.velrevex.app.R;
import com.velrevex.sdk.bean.Role;
import com.velrevex.sdk.bean.RoomInfo;

public class ContrlllerViewModel extends AndroidViewModel {
    /**
     * Eleven icons indexed by getAudioLevel's result: index 0 is the plain open-mic icon, and 1 to
     * 10 are the decibel steps.
     */
    private int[] micLevelRes = {R.drawable.venue_mic_open,
            R.drawable.ic_decibel_1, R.drawable.ic_decibel_2, R.drawable.ic_decibel_3,
            R.drawable.ic_decibel_4, R.drawable.ic_decibel_5, R.drawable.ic_decibel_6,
            R.drawable.ic_decibel_7, R.drawable.ic_decibel_8, R.drawable.ic_decibel_9,
            R.drawable.ic_decibel_10};
    private RoomInfo mRoomInfo;
    /**
     * Visibility of the top and bottom bars, toggled by showBar and hideBar and read back through
     * getBarVisible.
     */
    public ObservableInt animationVisible = new ObservableInt(View.GONE);
    public ObservableInt liveButtonVisibility = new ObservableInt(View.GONE);
    public ObservableInt switchLayoutVisibility = new ObservableInt(View.GONE);
    public ObservableInt cameraVisibility = new ObservableInt(View.GONE);
    public ObservableInt micVisibility = new ObservableInt(View.GONE);
    public ObservableInt screenShareVisibility = new ObservableInt(View.GONE);
    public ObservableInt textTimeVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt screenShareLayoutVisibility = new ObservableInt(View.GONE);
    public ObservableInt tipViewVisibility = new ObservableInt(View.GONE);
    public ObservableInt logVisibility = new ObservableInt(View.GONE);

    public ObservableInt micRes = new ObservableInt(R.drawable.venue_mic_open);
    public ObservableInt cameraRes = new ObservableInt(R.drawable.venue_camera_open);
    public ObservableInt screenRes = new ObservableInt(R.drawable.venue_screen_open);
    public ObservableInt liveButtonBackgroud = new ObservableInt(R.drawable.venue_start_live);
    public ObservableInt volumRes = new ObservableInt(R.drawable.venue_speaker_on);

    public ObservableField<String> roomId = new ObservableField<String>("");
    public ObservableField<String> liveButtonText = new ObservableField<>("开始直播");
    public ObservableField<String> chronometerText = new ObservableField<>("00:00");
    public ObservableField<String> micText = new ObservableField<>("静音");
    public ObservableField<String> cameraText = new ObservableField<>("禁用视频");
    public ObservableField<String> screenShareText = new ObservableField<>("共享屏幕");

    private Animation mTopAnimationIn;
    private Animation mTopAnimationOut;
    private Animation mBottomAnimationIn;
    private Animation mBottomAnimationOut;

    private int mScreenWidth;

    /**
     * True while the mic is unmuted; audioInputLevel checks it so level updates do not replace the
     * muted icon.
     */
    private boolean enableAudio = true;

    public ContrlllerViewModel(@NonNull Application application) {
        super(application);
        mTopAnimationIn = AnimationUtils.loadAnimation(getApplication(), R.anim.top_bar_animation_in);
        mTopAnimationOut = AnimationUtils.loadAnimation(getApplication(), R.anim.top_bar_animation_out);
        mBottomAnimationIn = AnimationUtils.loadAnimation(getApplication(), R.anim.bottom_bar_animation_in);
        mBottomAnimationOut = AnimationUtils.loadAnimation(getApplication(), R.anim.bottom_bar_animation_out);
    }

    /**
     * After this the four animation getters return null, and a second call would dereference null
     * fields, so call it once, when the bars are no longer animated.
     */
    public void releaseAnimation() {
        mTopAnimationIn.cancel();
        mTopAnimationOut.cancel();
        mBottomAnimationIn.cancel();
        mBottomAnimationOut.cancel();
        mTopAnimationIn = null;
        mTopAnimationOut = null;
        mBottomAnimationIn = null;
        mBottomAnimationOut = null;
    }

    public int getBarVisible() {
        return animationVisible.get();
    }

    public Animation getBottomAnimationIn() {
        return mBottomAnimationIn;
    }

    public Animation getBottomAnimationOut() {
        return mBottomAnimationOut;
    }

    public Animation getTopAnimationIn() {
        return mTopAnimationIn;
    }

    public Animation getTopAnimationOut() {
        return mTopAnimationOut;
    }

    public void showBar() {
        animationVisible.set(View.VISIBLE);
    }

    public void hideBar() {
        animationVisible.set(View.GONE);
    }

    /**
     * The role checks are independent ifs. A role other than these three leaves the button
     * visibilities as they were, while the room id, timer visibility and live status are updated
     * in every case.
     */
    public void changeStatus(RoomInfo authInfo) {
        if (authInfo.getRole() == Role.Admin) {
            setAdmin();
        }
        if (authInfo.getRole() == Role.Anchor) {
            setAnchor();
        }
        if (authInfo.getRole() == Role.Assistant) {
            setAssistant();
        }
        setRoomId(String.valueOf(authInfo.getRoomId()));
        setTimeVisibility(View.VISIBLE);
        setStatus(authInfo.getStatus());
    }

    /**
     * Muting sets the off icon and the unmute label and clears enableAudio, which stops
     * audioInputLevel from overwriting the icon.
     */
    public void disableAudio() {
        micRes.set(R.drawable.venue_mic_off);
        micText.set("解除静音");
        enableAudio = false;
    }

    /**
     * Restores the open-mic icon; later audioInputLevel calls replace it with level icons again.
     */
    public void enableAudio() {
        micRes.set(R.drawable.venue_mic_open);
        micText.set("静音");
        enableAudio = true;
    }

    public void disableVideo() {
        cameraRes.set(R.drawable.venue_camera_off);
        cameraText.set("开启视频");
    }

    public void enableVideo() {
        cameraRes.set(R.drawable.venue_camera_open);
        cameraText.set("禁用视频");
    }

    /**
     * When not sharing, the open icon and the share label show; enableScreenShare swaps them for
     * the off icon and the stop label.
     */
    public void disableScreenShare() {
        screenRes.set(R.drawable.venue_screen_open);
        screenShareText.set("共享屏幕");
    }

    public void enableScreenShare() {
        screenRes.set(R.drawable.venue_screen_off);
        screenShareText.set("停止共享");
    }

    public void disableVolum() {
        volumRes.set(R.drawable.venue_speaker_off);
    }

    public void enableVolum() {
        volumRes.set(R.drawable.venue_speaker_on);
    }

    public void setScreenShareLayoutVisibility(int visibility) {
        screenShareLayoutVisibility.set(visibility);
    }

    /**
     * Example: a level of 0.35 maps to index 4, so the mic shows ic_decibel_4. While muted, the
     * call changes nothing.
     */
    public void audioInputLevel(double audioLevel) {
        if (enableAudio) {
            micRes.set(micLevelRes[getAudioLevel(audioLevel)]);
        }
    }

    //--------------------------------------房间状态-----------------------------------------
    public void setAnchor() {
        liveButtonVisibility.set(View.VISIBLE);
        switchLayoutVisibility.set(View.VISIBLE);
        cameraVisibility.set(View.VISIBLE);
        micVisibility.set(View.VISIBLE);
        screenShareVisibility.set(View.VISIBLE);
    }

    /**
     * The assistant keeps the media controls but loses the live button and the layout switch.
     */
    public void setAssistant() {
        liveButtonVisibility.set(View.GONE);
        switchLayoutVisibility.set(View.GONE);
        cameraVisibility.set(View.VISIBLE);
        micVisibility.set(View.VISIBLE);
        screenShareVisibility.set(View.VISIBLE);
    }

    /**
     * The admin gets the live and layout controls but no camera, mic or screen share.
     */
    public void setAdmin() {
        liveButtonVisibility.set(View.VISIBLE);
        switchLayoutVisibility.set(View.VISIBLE);
        cameraVisibility.set(View.GONE);
        micVisibility.set(View.GONE);
        screenShareVisibility.set(View.GONE);
    }

    public void setRoomId(String id) {
        roomId.set(id);
    }

    public void setTimeVisibility(int visibility) {
        textTimeVisibility.set(visibility);
    }

    public void setTipVisibility(int visibility) {
        if (tipViewVisibility.get() == visibility) {
            return;
        }
        tipViewVisibility.set(visibility);
    }

    /**
     * Only status 1 counts as live: it shows the stop label and background and returns true. Any
     * other value shows the start state and returns false.
     */
    public boolean setStatus(int status) {
        if (status == 1) {
            liveButtonText.set("结束直播");
            liveButtonBackgroud.set(R.drawable.venue_stop_live);
            return true;
        }
        liveButtonText.set("开始直播");
        liveButtonBackgroud.set(R.drawable.venue_start_live);
        return false;
    }

    public void setChronometer(String chronometer) {
        chronometerText.set(chronometer);
    }

    /**
     * Stores the room and the screen width, then applies role, room id and status through
     * changeStatus.
     */
    public void setRoomInfo(RoomInfo roomInfo, int screenWidth) {
        mRoomInfo = roomInfo;
        mScreenWidth = screenWidth;
        changeStatus(roomInfo);
    }

    /**
     * Buckets the level into tenths with inclusive upper bounds: exactly 0 gives 0, 0.1 gives 1,
     * 0.1001 gives 2, and anything above 0.9 gives 10. Negative values and NaN fail every test and
     * fall through to 0, so the result always indexes micLevelRes.
     */
    private int getAudioLevel(double level) {
        if (level == 0.0) {
            return 0;
        } else if (level > 0.0 && level <= 0.1) {
            return 1;
        } else if (level > 0.1 && level <= 0.2) {
            return 2;
        } else if (level > 0.2 && level <= 0.3) {
            return 3;
        } else if (level > 0.3 && level <= 0.4) {
            return 4;
        } else if (level > 0.4 && level <= 0.5) {
            return 5;
        } else if (level > 0.5 && level <= 0.6) {
            return 6;
        } else if (level > 0.6 && level <= 0.7) {
            return 7;
        } else if (level > 0.7 && level <= 0.8) {
            return 8;
        } else if (level > 0.8 && level <= 0.9) {
            return 9;
        } else if (level > 0.9) {
            return 10;
        }
        return 0;
    }
}
