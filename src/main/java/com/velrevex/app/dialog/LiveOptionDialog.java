/*
 * Bottom sheet of per-participant controls for a live venue. show fills the title, labels and
 * visibility from a UserHub, then binds each option either to a VenueEngine call or to an
 * OnOptionListener callback. The user being shown is kept in mUserHub from show until dismiss, and
 * the engine handlers read that field rather than the show argument, so a tap that arrives after
 * dismiss does nothing. Every close path runs through the dismiss override, which clears that
 * state and posts HideStatusEvent on the default EventBus; this covers option taps, outside taps
 * and cancel. One instance can be shown again for another user, because show resets every control
 * it may have hidden earlier.
 */
package com.velrevex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrevex.app.R;
import com.velrevex.app.event.HideStatusEvent;
import com.velrevex.sdk.bean.UserHub;
import com.velrevex.sdk.webrtc.v2.VenueEngine;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class LiveOptionDialog extends Dialog {
    private TextView txtMute, txtBigScreen, txtVideo, txtRemove, txtTitle, txtModifyNickName;
    private View viewLine;
    private LinearLayout linearBar;
    private RelativeLayout frameOption;
    /**
     * Set by show and cleared by dismiss; while it is null no user is targeted, and the engine
     * handlers return without acting.
     */
    private UserHub mUserHub;

    public LiveOptionDialog(Context context) {
        super(context, R.style.VenueInvitb);
        // This has to run before getDecorView and setContentView; the platform throws if a window
        // feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.venue_picker_dialog_anim);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Inflated without a parent, so the window size set above governs width and height rather
        // than the XML root's params.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_option, null));

        txtMute = findViewById(R.id.txtMute);
        viewLine = findViewById(R.id.viewLine);
        txtBigScreen = findViewById(R.id.txtBigScreen);
        txtVideo = findViewById(R.id.txtVideo);
        txtRemove = findViewById(R.id.txtRemove);
        frameOption = findViewById(R.id.frameOption);
        linearBar = findViewById(R.id.linearBar);
        txtTitle = findViewById(R.id.txtTitle);
        txtModifyNickName = findViewById(R.id.txtModifyNickName);

        // A tap on frameOption closes the dialog through the dismiss override, so HideStatusEvent
        // is still posted.
        frameOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiveOptionDialog.this.dismiss();
            }
        });
    }


    @Override
    public void dismiss() {
        // Cleared before the event is posted, so any handler that still fires finds no target
        // user.
        mUserHub = null;
        // Posted on every close, including cancel from the back key or an outside touch, because
        // Dialog.cancel ends in dismiss.
        EventBus.getDefault().post(new HideStatusEvent());
        super.dismiss();
    }

    public void show(boolean isPortait, final UserHub userHub, final OnOptionListener onOptionListener) {
        super.show();
        mUserHub = userHub;
        // The slide-in is attached with setAnimation, and linearBar is forced visible when it
        // ends.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_from_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                linearBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        linearBar.setAnimation(animation);
        // For the local user the title is a fixed self label and the rename option appears; for
        // anyone else the title embeds getNickName through String.format.
        if (userHub.isSelf()) {
            txtTitle.setText("直播间昵称（主持人/主播/参会人员，我）");
            txtModifyNickName.setVisibility(View.VISIBLE);
        } else {
            txtModifyNickName.setVisibility(View.GONE);
            txtTitle.setText(String.format(Locale.CHINA, "对 %s 进行管理", userHub.getNickName()));
        }
        // Listeners are replaced on every show, so each tap reaches the callback passed to the
        // latest call.
        txtModifyNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOptionListener != null) {
                    onOptionListener.onModifyUserName();
                }
                dismiss();
            }
        });
        txtMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against taps that land after dismiss has cleared mUserHub.
                if (mUserHub == null) return;
                // Toggles from the current audio flag: if audio is enabled it calls disable,
                // otherwise enable. The session id is passed only when the target is someone other
                // than the local user.
                if (mUserHub.isAudioEnable()) {
                    VenueEngine.getInstance().disableUserAudio(!mUserHub.isSelf() ? mUserHub.getSessionId() : "");
                } else {
                    VenueEngine.getInstance().enableUserAudio(!mUserHub.isSelf() ? mUserHub.getSessionId() : "");
                }
                LiveOptionDialog.this.dismiss();
            }
        });
        txtBigScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mUserHub == null) return;
                // switchBigScreen always receives the session id, whether or not the user is the
                // local one.
                VenueEngine.getInstance().switchBigScreen(mUserHub.getSessionId());
                LiveOptionDialog.this.dismiss();
            }
        });
        txtVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mUserHub == null) return;
                // Same toggle and same session-id rule as the microphone option, applied to video.
                if (mUserHub.isVideoEnable()) {
                    VenueEngine.getInstance().disableUserVideo(!mUserHub.isSelf() ? mUserHub.getSessionId() : "");
                } else {
                    VenueEngine.getInstance().enableUserVideo(!mUserHub.isSelf() ? mUserHub.getSessionId() : "");
                }
                LiveOptionDialog.this.dismiss();
            }
        });
        txtRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOptionListener != null) {
                    // onKick receives the userHub captured by this show call rather than mUserHub,
                    // and the dialog closes whether or not a listener was given.
                    onOptionListener.onKick(userHub);
                }
                LiveOptionDialog.this.dismiss();
            }
        });
        // Each label names the action a tap will take: an enabled microphone shows the turn-off
        // text and a disabled one shows the turn-on text; the camera label below follows the same
        // rule.
        if (mUserHub.isAudioEnable()) {
            txtMute.setText("关闭麦克风");
        } else {
            txtMute.setText("开启麦克风");
        }
        if (mUserHub.isVideoEnable()) {
            txtVideo.setText("关闭摄像头");
        } else {
            txtVideo.setText("开启摄像头");
        }
        // Reset on every show, because an earlier show for the local user may have hidden these
        // three.
        txtBigScreen.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
        txtTitle.setVisibility(View.VISIBLE);
        // Anchors never get the remove option, and a screen-sharing user loses the video and mute
        // options. A non-anchor local user who is not sharing keeps mute, video and big screen but
        // loses remove, the divider and the title. Example: a remote non-anchor camera user sees
        // mute, video, big screen and remove.
        if (userHub.isAnchor()) {
            txtRemove.setVisibility(View.GONE);
            if (userHub.isScreenShare()) {
                txtVideo.setVisibility(View.GONE);
                txtMute.setVisibility(View.GONE);
            } else {
                txtVideo.setVisibility(View.VISIBLE);
                txtMute.setVisibility(View.VISIBLE);
            }
        } else {
            txtRemove.setVisibility(View.VISIBLE);
            if (userHub.isScreenShare()) {
                txtVideo.setVisibility(View.GONE);
                txtMute.setVisibility(View.GONE);
                txtRemove.setVisibility(View.GONE);
            } else {
                txtVideo.setVisibility(View.VISIBLE);
                txtMute.setVisibility(View.VISIBLE);
                txtRemove.setVisibility(View.VISIBLE);
                if (userHub.isSelf()) {
                    txtRemove.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    txtTitle.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Actions the dialog hands back to its owner instead of handling itself; each callback runs
     * before the dialog dismisses.
     */
    public interface OnOptionListener {
        void onKick(UserHub userHub);

        void onModifyUserName();
    }
}
