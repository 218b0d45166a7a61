/*
 * Asks the user to confirm leaving a room, in a bottom panel whose button bar slides in. show
 * takes an OnExitRoomListener and wires the exit button, the cancel button and taps on the
 * background. Only the exit button calls the listener, and it does so after dismiss has run. Every
 * close goes through the overridden dismiss, which attaches a reverse animation to the bar, posts
 * a HideStatusEvent and then closes the window.
 */
package com.velrevex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrevex.app.R;
import com.velrevex.app.event.HideStatusEvent;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

/**
 * 退出会议、退出直播
 */

public class ExitRoomDialog extends Dialog implements CancelAdapt {

    /**
     * The bar that holds the two buttons; its visibility is switched when each animation ends.
     */
    private LinearLayout linearBar;
    private TextView btnExitRoom;
    private TextView btnCancel;
    /**
     * Root of the inflated layout, kept so that show can make taps on the background close the
     * dialog.
     */
    private View view;

    public ExitRoomDialog(Context context) {
        super(context, R.style.VenueInvitb);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.venue_picker_dialog_anim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tip_viw, null);
        // Full-width, content-height params are set on the root before setContentView, matching
        // the width and height given to the window.
        ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        setContentView(view);

        linearBar = view.findViewById(R.id.linearBar);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnExitRoom = view.findViewById(R.id.btnExitRoom);
    }

    /**
     * Handlers are bound here rather than in the constructor, so each show call can bring its own
     * listener, and later calls replace the earlier handlers.
     */
    public void show(final OnExitRoomListener onExitRoomListener) {
        super.show();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_from_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The bar is made visible only once the slide-in has finished.
                linearBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        linearBar.setAnimation(animation);

        btnExitRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Runs after dismiss, so the listener is called once the HideStatusEvent has
                // already been posted and the dialog is closing.
                onExitRoomListener.onExitRoom();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // When this animation ends the bar is set INVISIBLE, the state that the slide-in in show
        // sets back to VISIBLE.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_from_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                linearBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        linearBar.setAnimation(animation);
        EventBus.getDefault().post(new HideStatusEvent());
        super.dismiss();
    }

    /**
     * Callback for the confirm button, with a single method that takes no arguments.
     */
    public interface OnExitRoomListener {
        void onExitRoom();
    }
}
