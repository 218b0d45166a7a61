/*
 * Bottom sheet with invite, share and cancel options. The constructor sets up a full-width,
 * bottom-anchored, full-screen window and looks up the views. show plays a slide-in on linearBar
 * and binds each tap to the given OnMoreListener. Every tap, including one on the root view, goes
 * through the dismiss override, which attaches a slide-out, posts HideStatusEvent and closes the
 * window; invite and share then notify the listener.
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

import org.greenrobot.eventbus.EventBus;

public class MoreDialog extends Dialog {
    private LinearLayout btnInvite, btnShare, linearBar;
    private TextView btnCancel;
    /**
     * Root of the inflated layout, kept so that show can make a tap on it close the dialog.
     */
    private View view;

    public MoreDialog(Context context) {
        super(context, R.style.VenueInvitb);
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
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_more_view, null);
        // Explicit MATCH_PARENT by WRAP_CONTENT params replace those lost by inflating without a
        // parent, matching the window size set above.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        setContentView(view);
        linearBar = view.findViewById(R.id.linearBar);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnInvite = view.findViewById(R.id.btnInvite);
        btnShare = view.findViewById(R.id.btnShare);
    }

    public void show(final OnMoreListener onMoreListener) {
        super.show();
        // linearBar becomes visible once the slide-in ends.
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
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs before the callback, so HideStatusEvent is posted before onShare.
                // The listener is called without a null check, so show needs a non-null one.
                MoreDialog.this.dismiss();
                onMoreListener.onShare();
            }
        });
        btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoreDialog.this.dismiss();
                onMoreListener.onInvite();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoreDialog.this.dismiss();
            }
        });
        // Taps that no child view consumes reach the root and close the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoreDialog.this.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // The slide-out is attached to linearBar and hides it when it finishes; super.dismiss
        // follows in the same call without waiting for it.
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
        // Posted on every close, including cancel from the back key or an outside touch.
        EventBus.getDefault().post(new HideStatusEvent());
        super.dismiss();
    }

    /**
     * Implemented by the owner; each method runs after the dialog has dismissed itself.
     */
    public interface OnMoreListener {
        void onShare();

        void onInvite();
    }
}
