/*
 * Holds observable state for the portrait room layout. The fragment calls its methods, and data
 * binding reads the public fields. Visibilities are set per role once in init. The mic icon is
 * shared between the enable switch and the audio level, with the enableAudio flag gating level
 * updates. The welcome tip hides itself through a runnable posted on a handler supplied by the
 * caller.
 */
package com.velrevex.app.ui.interactive;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;

import com.velrevex.app.R;
import com.velrevex.app.bean.ChatMessageResp;
import com.velrevex.sdk.bean.NetWorkStats;
import com.velrevex.sdk.bean.Role;
import com.velrevex.sdk.bean.RoomInfo;
import com.velrevex.statuslibrary.StatusBarHelper;

import java.util.Locale;

public class PortraitViewModel extends AndroidViewModel {
    public ObservableInt rendererHeight = new ObservableInt(-2);
    public ObservableInt statusHeight = new ObservableInt(-2);
    public ObservableInt textTimeVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt liveStatusVisibility = new ObservableInt(View.GONE);
    public ObservableInt switchCameraVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt optionVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt inputVisibility = new ObservableInt(View.GONE);
    public ObservableInt tipsVisibility = new ObservableInt(View.GONE);
    public ObservableInt newMessageVisibility = new ObservableInt(View.GONE);
    public ObservableInt liveButtonVisibility = new ObservableInt(View.GONE);
    public ObservableInt cameraVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt micVisibility = new ObservableInt(View.VISIBLE);

    public ObservableInt scrollToPosition = new ObservableInt(0);
    public ObservableBoolean editFocusable = new ObservableBoolean(false);

    public ObservableInt micRes = new ObservableInt(R.drawable.venue_portrait_mic_on);
    public ObservableInt cameraRes = new ObservableInt(R.drawable.venue_portrait_camera_on);
    public ObservableInt liveButtonBackgroud = new ObservableInt(R.drawable.venue_portrait_start_live);
    public ObservableInt imageNetWorkStatsRes = new ObservableInt(R.drawable.venue_live_network_1);
    public ObservableInt liveGif = new ObservableInt(0);
    /**
     * The starting state matches the starting icon, venue_live_network_1, which is also what
     * GoodNetwork maps to in onNetWorkStats.
     */
    public ObservableField<NetWorkStats> mNetWorkStats = new ObservableField<>(NetWorkStats.GoodNetwork);
    public ObservableField<String> chronometerText = new ObservableField<>("00:00");
    public ObservableField<SpannableString> txtTips = new ObservableField<>(new SpannableString(""));

    /**
     * Kept as a single instance so showWelcomeMessage can cancel a pending hide with
     * removeCallbacks.
     */
    private Runnable runnableTip = () -> {
        tipsVisibility.set(View.GONE);
    };

    /**
     * While false, onAudioLevel leaves micRes alone so the mic-off icon stays.
     */
    private boolean enableAudio = true;

    /**
     * Indexed directly by the audio level, indices 0 to 10. Level 0 shows the plain mic-on icon,
     * and levels 9 and 10 share one drawable.
     */
    private int[] micLevelRes = {
            R.drawable.venue_portrait_mic_on,
            R.drawable.ic_portrait_decibel_1,
            R.drawable.ic_portrait_decibel_2,
            R.drawable.ic_portrait_decibel_3,
            R.drawable.ic_portrait_decibel_4,
            R.drawable.ic_portrait_decibel_5,
            R.drawable.ic_portrait_decibel_6,
            R.drawable.ic_portrait_decibel_7,
            R.drawable.ic_portrait_decibel_8,
            R.drawable.ic_portrait_decibel_9,
            R.drawable.ic_portrait_decibel_9,
    };


    public PortraitViewModel(@NonNull Application application) {
        super(application);
        statusHeight.set(StatusBarHelper.getStatusbarHeight(application));
    }

    /**
     * Only the Admin, Anchor and Assistant roles change anything. Any other role keeps the field
     * defaults: live button hidden, and camera, mic and camera switch shown.
     */
    public void init(RoomInfo roomInfo) {
        if (roomInfo.getRole() == Role.Admin) {
            liveStatusVisibility.set(View.GONE);
            liveButtonVisibility.set(View.VISIBLE);
            cameraVisibility.set(View.GONE);
            micVisibility.set(View.GONE);
            switchCameraVisibility.set(View.GONE);
        }
        if (roomInfo.getRole() == Role.Anchor) {
            liveButtonVisibility.set(View.VISIBLE);
            cameraVisibility.set(View.VISIBLE);
            micVisibility.set(View.VISIBLE);
            liveStatusVisibility.set(View.GONE);
            switchCameraVisibility.set(View.VISIBLE);
        }
        if (roomInfo.getRole() == Role.Assistant) {
            liveButtonVisibility.set(View.GONE);
            cameraVisibility.set(View.VISIBLE);
            micVisibility.set(View.VISIBLE);
            liveStatusVisibility.set(View.GONE);
            switchCameraVisibility.set(View.VISIBLE);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * The multiplication is done in int before the float division, and the cast truncates. A width
     * of 1080 gives 9720 / 16 = 607.5, so 607.
     */
    public void setScreenSize(int scnreenSize) {
        rendererHeight.set((int) (scnreenSize * 9 / (float) 16));
    }


    public void setScrollToPosition(int position) {
        scrollToPosition.set(position);
    }

    public void setNewMessageVisibility(int visibility) {
        newMessageVisibility.set(visibility);
    }


    public void keyBoardShow(int rootInvisibleHeight) {
        optionVisibility.set(View.GONE);
        inputVisibility.set(View.VISIBLE);
        editFocusable.set(true);
    }

    public void keyBoardHide(int rootInvisibleHeight) {
        optionVisibility.set(View.VISIBLE);
        inputVisibility.set(View.GONE);
        editFocusable.set(false);
    }

    /**
     * If a tip is already showing, its pending hide is cancelled before the new tip replaces it,
     * and a fresh 3000 ms hide is posted on the same handler. The role label defaults to one value
     * and is replaced for "anchor" and "admin". The size span covers the whole text. The leading
     * greeting is four characters, so colour and bold cover 4 to 4 + name.length(). For example, a
     * three-letter nickname with a two-character label makes name 9 characters, giving a span from
     * 4 to 13.
     */
    public void showWelcomeMessage(Handler handler, ChatMessageResp chatRoom) {
        if (tipsVisibility.get() == View.VISIBLE) {
            handler.removeCallbacks(runnableTip);
            tipsVisibility.set(View.GONE);
        }
        String role = "参会";
        role = chatRoom.getRole().equals("anchor") ? "主播" : role;
        role = chatRoom.getRole().equals("admin") ? "管理员" : role;
        String name = String.format(Locale.CHINESE, "%s [%s] ", chatRoom.getNickName(), role);
        String tipContent = " 欢迎 " + name + "加入直播间";
        SpannableString txtTips = new SpannableString(String.format(Locale.CHINESE, "%s%s%s", " 欢迎 ", name, "加入直播间"));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF4F69"));
        txtTips.setSpan(new AbsoluteSizeSpan(13, true), 0, tipContent.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        txtTips.setSpan(foregroundColorSpan, 4, name.length() + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txtTips.setSpan(styleSpan, 4, name.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.txtTips.set(txtTips);
        tipsVisibility.set(View.VISIBLE);
        handler.postDelayed(runnableTip, 3000);
    }

    /**
     * Records the flag that onAudioLevel checks, so disabling audio also freezes the level icon.
     */
    public void onEnableAudio(boolean enable) {
        enableAudio = enable;
        if (enable) {
            micRes.set(R.drawable.venue_portrait_mic_on);
        } else {
            micRes.set(R.drawable.venue_portrait_mic_off);
        }
    }

    /**
     * The camera switch is shown only while video is enabled.
     */
    public void onEnableVideo(boolean enable) {
        if (enable) {
            cameraRes.set(R.drawable.venue_portrait_camera_on);
            switchCameraVisibility.set(View.VISIBLE);
        } else {
            cameraRes.set(R.drawable.venue_portrait_camera_off);
            switchCameraVisibility.set(View.GONE);
        }
    }

    /**
     * A liveGif of 0 means no animation resource is set.
     */
    public void onLive(boolean isLive) {
        if (isLive) {
            liveButtonBackgroud.set(R.drawable.venue_portrait_stop_live);
            liveStatusVisibility.set(View.VISIBLE);
            liveGif.set(R.drawable.venue_live_anima);
        } else {
            liveButtonBackgroud.set(R.drawable.venue_portrait_start_live);
            liveStatusVisibility.set(View.GONE);
            liveGif.set(0);
        }
    }


    public void setChronometer(String time) {
        chronometerText.set(time);
    }

    /**
     * PoorNetwork and NONetwork share one icon. A value with no case leaves the icon as it was.
     */
    public void onNetWorkStats(NetWorkStats netWorkStats) {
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
        }
    }

    /**
     * Levels map to icons through micLevelRes by direct index, and only while audio is enabled.
     */
    public void onAudioLevel(int level) {
        if (enableAudio) {
            micRes.set(micLevelRes[level]);
        }
    }
}
